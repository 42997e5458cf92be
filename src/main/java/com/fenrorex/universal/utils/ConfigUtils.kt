/*
 * Maps an engine id and a language id to that engine's language code, returning null when either
 * id is missing from the table.
 */
package com.fenrorex.universal.utils

import android.content.Context

import com.fenrorex.universal.entity.translate.TranslateISO

object ConfigUtils {
    /**
     * 引擎id -> (语种id -> 语种code)
     */
    private val table = mapOf(
        22 to mapOf(1 to "zh", 2 to "en", 3 to "ja", 4 to "ko", 5 to "fr", 6 to "de", 7 to "ru", 8 to "es")
    )

    fun getTranslateISO(context: Context, engineId: Int, languageId: Int): TranslateISO? {
        return table[engineId]?.get(languageId)?.let { TranslateISO(it) }
    }
}
