/*
 * Returns the vote string given at construction on every invocation.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal class VoteValueSupplier(private val value: String) : () -> String {
    override fun invoke(): String {
        return value
    }
}
