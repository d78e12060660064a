package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

/**
 * A named subclass captures MelmeTixEmptyResponse as a reusable Gson type token.
 */
class UnBlockProfileEmptyResponseType : TypeToken<MelmeTixEmptyResponse>()
