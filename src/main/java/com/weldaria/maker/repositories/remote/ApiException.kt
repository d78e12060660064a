package com.weldaria.maker.repositories.remote

import retrofit2.Response

/** A call that failed or answered without a body; [response] is the whole answer and [code] its status. */
class ApiException(val response: Response<*>) :
    Exception("HTTP ${response.code()} ${response.message()}") {
    val code: Int get() = response.code()
}
