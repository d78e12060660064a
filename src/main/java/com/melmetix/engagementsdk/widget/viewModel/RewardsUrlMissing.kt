/*
 * Supplies, when invoked, a fixed message saying the rewards URL is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object RewardsUrlMissing : () -> String {
    override fun invoke(): String {
        return "Rewards Url is null"
    }
}
