/*
 * Builds a message naming the dismiss action, reading the action's name each time it is invoked.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.DismissAction

internal class DismissReasonMessage(private val action: DismissAction) : () -> String {
    override fun invoke(): String {
        return "dismiss Poll Widget, reason:${action.name}"
    }
}
