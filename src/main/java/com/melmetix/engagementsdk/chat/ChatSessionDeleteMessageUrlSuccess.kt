/*
 * Calls the callback with a null response and the URL as its string argument.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

internal fun chatSessionDeleteMessageUrlSuccess(
    melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit,
    url: String
) = melmeTixCallback(null, url)
