/*
 * Log text supplier used when the add-reaction collector skips another event.
 */
package com.melmetix.engagementsdk.reaction

internal object AddUserReactionEventNotRequiredLog : Function0<String> {
    override fun invoke(): String = "Event not required here"
}
