/*
 * Calls the callback with the empty response and null for its string argument, and returns
 * whatever the callback returns.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

internal fun chatSessionDeleteMessageSuccess(
    melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit,
    emptyResponse: MelmeTixEmptyResponse
) = melmeTixCallback(emptyResponse, null)
