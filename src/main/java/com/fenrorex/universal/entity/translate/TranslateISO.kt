package com.fenrorex.universal.entity.translate

/**
 * 引擎的语种code
 */
data class TranslateISO(val language: String)
