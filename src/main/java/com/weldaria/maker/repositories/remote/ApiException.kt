package com.weldaria.maker.repositories.remote

import retrofit2.Response

/** A call that failed or answered without a body; [response] is the whole answer. */
class ApiException(val response: Response<*>) :
    Exception("HTTP ${response.code()} ${response.message()}")
