/*
 * Builds a message from the option's string form; a null option is printed as "null".
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.model.Option

internal class PollOptionMessage(private val option: Option?) : () -> String {
    override fun invoke(): String {
        return "Poll Option: $option"
    }
}
