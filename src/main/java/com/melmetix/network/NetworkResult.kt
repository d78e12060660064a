package com.melmetix.network

/** Outcome of one HTTP call of the engagement SDK: the body text, or what went wrong. */
sealed class NetworkResult {
    data class Success(val data: String) : NetworkResult()

    sealed class Error : NetworkResult() {
        /** The server answered with a status outside 2xx. */
        data class HttpError(val code: Int, val errorBody: String?) : Error()

        /** The request could not reach the server. */
        data class NetworkError(val exception: Exception) : Error()

        data class UnknownError(val exception: Exception) : Error()
    }
}
