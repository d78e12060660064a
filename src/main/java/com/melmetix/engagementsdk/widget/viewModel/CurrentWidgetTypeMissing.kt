/*
 * Supplies, when invoked, a fixed message saying the current widget type is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object CurrentWidgetTypeMissing : () -> String {
    override fun invoke(): String {
        return "Current widget type is null"
    }
}
