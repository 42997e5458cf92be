package com.fenrorex.niutrans.entity

/**
 * 小牛翻译的应答
 */
data class NMTReply(val tgt_text: String? = null, val error_code: Int = 0, val error_msg: String? = null)
