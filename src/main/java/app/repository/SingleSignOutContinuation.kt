/*
 * Calls a DranoLinRepository's single sign-out endpoint with a bearer token, the package name and
 * the user id. It returns normally on success and throws otherwise.
 */
package app.repository

import org.json.JSONObject
import retrofit2.HttpException

class SingleSignOutContinuation(
    private val repository: DranoLinRepository,
    private val accessToken: String,
    private val biUserId: String
) {
    suspend fun singleSignOut() {
        val ssoResponse = repository.api.singleSignOut("bearer $accessToken", repository.getPackageName(),  biUserId)
        try {
            if (!ssoResponse.raw().isSuccessful) {
                // If the error body is non-empty, its "Message" field becomes the exception text.
                // An empty error body gives an empty message, and a non-JSON body makes JSONObject
                // throw instead.
                val error = ssoResponse.errorBody()?.string() ?: ""
                var errorMessage = ""
                if (error.isNotEmpty()) {
                    errorMessage = JSONObject(error).getString("Message")
                }
                throw Exception(errorMessage)
            }
            ssoResponse.body()?.let {
                if (!ssoResponse.raw().isSuccessful || ssoResponse.body() == null) {
                    throw HttpException(ssoResponse)
                }
            }
        } catch (e: Exception) {
            // Every exception raised in the try is rethrown as a plain Exception whose message is
            // the original's toString(). Callers lose the original type and cause.
            throw Exception(e.toString())
        }
    }
}
