/*
 * Supplies, when invoked, a fixed message saying that no option was found.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object NoOptionFoundMessage : () -> String {
    override fun invoke(): String {
        return "no option found"
    }
}
