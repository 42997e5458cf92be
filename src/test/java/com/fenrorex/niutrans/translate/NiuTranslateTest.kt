/*
 * Tests the translation engine against a mock HTTP server: each test queues a canned reply, calls
 * translate, then checks the recorded request and the returned TransResult.
 */
package com.fenrorex.niutrans.translate

import com.fenrorex.universal.entity.translate.Result
import com.fenrorex.universal.entity.translate.TransResult

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NiuTranslateTest {
    @get:Rule
    val server = MockWebServer()
    private val engine = NiuTranslate(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // server.url("/") ends in a slash, and trimming it lets the recorded path start with a
        // single slash before /NiuTransServer.
        System.setProperty("niutrans.url", server.url("/").toString().trimEnd('/'))
        System.setProperty("niutrans.key", "k1")
    }

    /**
     * Queues one reply, then translates a fixed text under session 5; the space and ampersand
     * exercise URL encoding.
     */
    private fun call(body: String, code: Int = 200, fromId: Int = 1, toId: Int = 2): TransResult {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        return engine.translate(5, "你好 a&b", fromId, toId)
    }

    @Test
    fun translatesThroughService() {
        val result = call("""{"from":"zh","to":"en","tgt_text":"Hello a&b"}""")
        // The query values are form-encoded: the space becomes + and & becomes %26, so the text
        // stays one parameter.
        assertEquals("/NiuTransServer/translation?from=zh&to=en&apikey=k1&src_text=%E4%BD%A0%E5%A5%BD+a%26b",
                server.takeRequest().path)
        assertEquals(listOf(5, "zh", "en", 0, Result("你好 a&b", "Hello a&b")),
                listOf(result.session, result.from, result.to, result.error_code, result.trans_result!!.single()))
    }

    @Test
    fun mapsLanguages() {
        // An unmapped source id is sent as auto, but an unmapped target id fails with 58001 before
        // any request, so only one request is recorded.
        call("""{"tgt_text":"x"}""", fromId = 99)
        assertEquals("auto", server.takeRequest().requestUrl!!.queryParameter("from"))
        val result = engine.translate(6, "a", 1, 99)
        assertEquals(listOf(6, 58001), listOf(result.session, result.error_code))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun reportsErrors() {
        // A non-200 reply yields its HTTP status, a string error_code is parsed to an int, an
        // empty tgt_text gives 59001, a non-JSON body gives 1002, and a stopped server gives 1007.
        assertEquals(503, call("busy", code = 503).error_code)
        val denied = call("""{"error_code":"13001","error_msg":"apikey is empty"}""")
        // the 503 reply is closed, so its connection is reused
        assertEquals(1, server.run { takeRequest(); takeRequest().sequenceNumber })
        assertEquals(listOf(13001, "apikey is empty"), listOf(denied.error_code, denied.error_msg))
        assertEquals(59001, call("""{"tgt_text":""}""").error_code)
        assertEquals(1002, call("<html>busy</html>").error_code)
        server.shutdown()
        assertEquals(1007, engine.translate(5, "a", 1, 2).error_code)
    }
}
