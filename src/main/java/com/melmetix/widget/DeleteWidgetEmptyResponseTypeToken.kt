package com.melmetix.widget

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

/**
 * Subclassing gives Gson MelmeTixEmptyResponse as the target type to parse.
 */
internal class DeleteWidgetEmptyResponseTypeToken : TypeToken<MelmeTixEmptyResponse>()
