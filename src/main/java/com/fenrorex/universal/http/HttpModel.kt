/*
 * Holds one shared OkHttpClient so all requests share its connection pool.
 */
package com.fenrorex.universal.http

import okhttp3.OkHttpClient

object HttpModel {
    val okHttpClient = OkHttpClient()
}
