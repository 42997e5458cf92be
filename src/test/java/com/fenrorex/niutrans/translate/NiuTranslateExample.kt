/*
 * Runs one real translation with session 1, taking the text and the from and to language ids from
 * system properties (defaults 你好, 1 and 2), and prints the result.
 */
package com.fenrorex.niutrans.translate

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * 示例：翻译 text，从 from 到 to（语种id）
 */
@RunWith(RobolectricTestRunner::class)
class NiuTranslateExample {
    @Test
    fun run() {
        val result = NiuTranslate(RuntimeEnvironment.getApplication()).translate(1,
                System.getProperty("text", "你好"), Integer.getInteger("from", 1), Integer.getInteger("to", 2))
        println(result)
    }
}
