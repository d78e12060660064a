package com.melmetix.reaction

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import kotlin.jvm.internal.Lambda

/**
 * Lazily builds a log message naming MelmeTixEmptyResponse and the network result.
 */
class ReactionRepositoryDeleteReactionSpaceLogLambda(private val networkResult: NetworkResult) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult "
    }
}
