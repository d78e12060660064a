package com.weldaria.maker.repositories.remote

import retrofit2.HttpException
import retrofit2.Response

/**
 * A call that failed or answered without a body; [response] is the whole answer and [code] its status. It is an
 * HttpException, so the app's error mapping reads its status as for any other call.
 */
class ApiException(val response: Response<*>) : HttpException(response) {
    val code: Int get() = response.code()
}
