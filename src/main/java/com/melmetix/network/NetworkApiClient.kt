/*
 * Sends the SDK's HTTP requests on the given dispatcher and returns every outcome as a
 * NetworkResult instead of throwing. Each verb method funnels into execute, which adds the user
 * agent and an optional bearer token, runs the call blocking and reads the whole body as text.
 * getInstance builds one instance per process.
 */
package com.melmetix.network

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** HTTP client of the engagement SDK: JSON in, body text out, never throws. */
class NetworkApiClient private constructor(
    private val config: NetworkClientConfig,
    private val dispatcher: CoroutineDispatcher,
    private val client: OkHttpClient = OkHttpClient()
) {
    suspend fun get(url: String, accessToken: String? = null): NetworkResult =
        execute(url, "GET", null, accessToken)

    /**
     * POST, PATCH and PUT send an empty JSON body when none is given, because OkHttp rejects these
     * methods without a body. GET and DELETE send none.
     */
    suspend fun post(url: String, jsonBody: String? = null, accessToken: String? = null): NetworkResult =
        execute(url, "POST", jsonBody ?: "", accessToken)

    suspend fun patch(url: String, jsonBody: String? = null, accessToken: String? = null): NetworkResult =
        execute(url, "PATCH", jsonBody ?: "", accessToken)

    suspend fun put(url: String, jsonBody: String? = null, accessToken: String? = null): NetworkResult =
        execute(url, "PUT", jsonBody ?: "", accessToken)

    suspend fun delete(url: String, accessToken: String? = null): NetworkResult =
        execute(url, "DELETE", null, accessToken)

    private suspend fun execute(url: String, method: String, body: String?, accessToken: String?): NetworkResult =
        withContext(dispatcher) {
            try {
                val requestBody: RequestBody? = body?.toRequestBody(JSON)
                // Authorization is added only for a non-empty token; a null or "" token sends the
                // request without it.
                val request = Request.Builder().url(url).method(method, requestBody)
                    .header("User-Agent", config.userAgent)
                    .apply { if (!accessToken.isNullOrEmpty()) header("Authorization", "Bearer $accessToken") }
                    .build()
                // use closes the response once the body is read. A non-2xx status keeps its body,
                // possibly null, in HttpError.
                client.newCall(request).execute().use { response ->
                    val text = response.body?.string()
                    if (response.isSuccessful) NetworkResult.Success(text ?: "")
                    else NetworkResult.Error.HttpError(response.code, text)
                }
            } catch (e: IOException) {
                // IOException is caught before Exception, so connection and timeout failures
                // become NetworkError. Anything else, such as a URL the builder rejects, becomes
                // UnknownError.
                NetworkResult.Error.NetworkError(e)
            } catch (e: Exception) {
                NetworkResult.Error.UnknownError(e)
            }
        }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        @Volatile private var instance: NetworkApiClient? = null

        /**
         * Double-checked creation: the first call's config and dispatcher are kept, and later
         * arguments are ignored.
         */
        fun getInstance(config: NetworkClientConfig, dispatcher: CoroutineDispatcher): NetworkApiClient =
            instance ?: synchronized(this) {
                instance ?: NetworkApiClient(config, dispatcher).also { instance = it }
            }
    }
}
