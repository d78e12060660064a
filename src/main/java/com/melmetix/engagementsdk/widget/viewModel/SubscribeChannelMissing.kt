/*
 * Supplies, when invoked, a fixed message saying the subscribe channel is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object SubscribeChannelMissing : () -> String {
    override fun invoke(): String {
        return "subscribeChannel is null"
    }
}
