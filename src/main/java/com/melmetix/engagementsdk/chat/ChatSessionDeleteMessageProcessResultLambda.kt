/*
 * Builds, when invoked, a "Process Result" text from the held network result's string form.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

class ChatSessionDeleteMessageProcessResultLambda(private val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke(): Any = "Process Result: $networkResult"
}
