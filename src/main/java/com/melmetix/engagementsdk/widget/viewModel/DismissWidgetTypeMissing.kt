/*
 * Supplies, when invoked, a fixed lowercase message saying the current widget type is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object DismissWidgetTypeMissing : () -> String {
    override fun invoke(): String {
        return "current widget type is null"
    }
}
