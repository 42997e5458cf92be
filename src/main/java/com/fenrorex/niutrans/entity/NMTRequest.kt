/*
 * Holds the query fields of a translation request: languages, API key and text.
 */
package com.fenrorex.niutrans.entity

data class NMTRequest(val from: String, val to: String, val apikey: String, val src_text: String)
