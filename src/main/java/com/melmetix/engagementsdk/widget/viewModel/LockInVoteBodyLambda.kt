/*
 * A zero-argument function that returns the captured vote body list's toString, prefixed with
 * "body-vote-".
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlin.jvm.internal.Lambda

internal class LockInVoteBodyLambda(private val body:ArrayList<Map<String, Any>>): Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "body-vote-$body"
    }
}
