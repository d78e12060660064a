/*
 * Builds a debug log message on demand: invoke formats the ReactionSpace class alongside the
 * captured network result's string form.
 */
package com.melmetix.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.network.NetworkResult
import kotlin.jvm.internal.Lambda

class ReactionRepositoryCreateReactionSpaceLogLambda(private val networkResult: NetworkResult) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return "Type: ${ReactionSpace::class} , network Result: $networkResult "
    }
}
