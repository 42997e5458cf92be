/*
 * Reads the translation API key from system property niutrans.key, empty if unset.
 */
package com.fenrorex.device

object KeyImpl {
    /**
     * 小牛翻译的 apikey，取自系统属性 niutrans.key
     */
    fun getNiutransKey(): String = System.getProperty("niutrans.key", "")
}
