/*
 * Hands every caller the same Gson instance instead of building one per use.
 */
package com.fenrorex.universal.gson

import com.google.gson.Gson

object GsonFactory {
    private val gson = Gson()

    fun getGson(): Gson = gson
}
