/*
 * Translates text through a remote HTTP translation API behind the ITranslate interface. The
 * public translate maps numeric language ids to language codes via ConfigUtils and wraps the query
 * in an NMTRequest. The private overload then sends it as a GET query string through the shared
 * OkHttp client and maps the JSON reply onto a TransResult. Failures come back as error codes on
 * the result rather than as thrown exceptions. The network call is synchronous, so callers block
 * until it finishes.
 */
package com.fenrorex.niutrans.translate

import android.content.Context

import com.fenrorex.device.KeyImpl
import com.fenrorex.logger.Logger
import com.fenrorex.niutrans.entity.NMTReply
import com.fenrorex.niutrans.entity.NMTRequest
import com.fenrorex.universal.entity.translate.Result
import com.fenrorex.universal.entity.translate.TransResult
import com.fenrorex.universal.gson.GsonFactory
import com.fenrorex.universal.http.HttpModel
import com.fenrorex.universal.translate.ITranslate
import com.fenrorex.universal.utils.ConfigUtils

import java.net.URLEncoder

import okhttp3.Request

class NiuTranslate(private val context: Context) : ITranslate {
    override fun onDestroy() {
    }

    /**
     * 重试次数
     */
    override fun retryCount(count: Int) {

    }

    override fun translate(session: Int, query: String, fromId: Int, toId: Int): TransResult {
        //解析数据，并设置session
        var from = getLanguage(fromId) ?: "auto"
        var to = getLanguage(toId) ?: return TransResult(session, error_code = 58001)

        val nmtRequest = NMTRequest(from, to, getKey(), query)

        // The private overload builds its result without a session, so the session is set here
        // afterwards.
        val result = translate(nmtRequest)
        result.session = session
        return result
    }

    /**
     * 小牛   开放平台
     */
    private fun translate(nmtRequest: NMTRequest): TransResult {
        // from and to are filled in up front, so even failed results report the requested language
        // pair.
        val result = TransResult(from = nmtRequest.from, to = nmtRequest.to)

        try {
            val url = getUrl(nmtRequest)
            val request = Request.Builder()
                    .url(url)
                    .get()
                    .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                    .build()


            // execute() blocks until the response arrives; network or URL errors throw and end in
            // the outer catch as 1007.
            val response = HttpModel.okHttpClient.newCall(request).execute()
            // Non-200 HTTP statuses are passed through as the error code, so a 401 becomes
            // error_code 401.
            when (response.code) {
                //ok
                200 -> {
                    val body = response.body
                    val json = body?.string()
                    if (json != null) {
                        try {
                            val reply = GsonFactory.getGson().fromJson(json, NMTReply::class.java)
                            // A reply code of 0 counts as success only if tgt_text is non-empty;
                            // empty text is reported as 59001.
                            when (reply.error_code) {
                                0 -> {
                                    val tgtText = reply.tgt_text
                                    if (tgtText != null && tgtText.length > 0) {
                                        result.trans_result = arrayOf(Result(nmtRequest.src_text, reply.tgt_text))
                                        result.error_code = 0
                                    } else {
                                        result.error_code = 59001
                                    }
                                }
                                else -> {
                                    result.error_code = reply.error_code
                                    result.error_msg = reply.error_msg
                                }
                            }
                            Logger.i("reply : $reply")

                        } catch (e: Exception) {
                            e.printStackTrace()
                            // JSON that Gson cannot map to NMTReply ends here as 1002.
                            result.error_code = 1002
                        }
                    } else {
                        result.error_code = 59001
                    }
                }
                //其他错误
                else -> {
                    result.error_code = response.code
                    response.close()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result.error_code = 1007
        }

        // Only non-zero codes are logged as warnings; successes are logged only through the reply
        // log above.
        if (result.error_code != 0) {
            Logger.w("translate 22 failure, error : ${result.error_code}")
        }

        return result
    }

    private fun getUrl(request: NMTRequest): String {
        // The single-argument encode uses the platform default charset, and only the source text
        // is encoded; from, to and the key are appended as they are.
        val text = URLEncoder.encode(request.src_text)
        // The niutrans.url system property can override the base host.
        val url = System.getProperty("niutrans.url", "https://api.niutrans.com") + "/NiuTransServer/translation"

        return url + "?from=" + request.from + "&to=" + request.to + "&apikey=" + getKey() + "&src_text=" + text
    }

    private fun getKey(): String {
        return KeyImpl.getNiutransKey()
    }

    /**
     * 语种id 转 NMT 语种code
     */
    private fun getLanguage(id: Int): String? {
        // A null lookup yields null, which translate turns into "auto" for the source or error
        // 58001 for the target.
        return ConfigUtils.getTranslateISO(context, 22, id)?.language
    }
}
