/*
 * Engine contract: translate text between language ids under a session, set a retry count, and
 * release resources.
 */
package com.fenrorex.universal.translate

import com.fenrorex.universal.entity.translate.TransResult

/**
 * 翻译引擎
 */
interface ITranslate {
    fun onDestroy()

    fun retryCount(count: Int)

    fun translate(session: Int, query: String, fromId: Int, toId: Int): TransResult
}
