package com.fenrorex.universal.entity.translate

/**
 * 翻译结果，error_code 为 0 时成功
 */
data class TransResult(
    var session: Int = 0,
    var from: String? = null,
    var to: String? = null,
    var trans_result: Array<Result>? = null,
    var error_code: Int = 0,
    var error_msg: String? = null
)
