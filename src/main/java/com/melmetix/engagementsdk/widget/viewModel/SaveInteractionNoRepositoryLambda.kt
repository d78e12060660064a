/*
 * A zero-argument function that returns a fixed message saying the interaction repository is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlin.jvm.internal.Lambda

internal object SaveInteractionNoRepositoryLambda: Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "widget interaction repository is null"
    }
}
