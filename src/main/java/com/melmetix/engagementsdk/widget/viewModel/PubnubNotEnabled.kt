/*
 * Supplies, when invoked, a fixed message saying that Pubnub is not enabled.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object PubnubNotEnabled : () -> String {
    override fun invoke(): String {
        return "Pubnub not enabled"
    }
}
