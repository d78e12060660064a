/*
 * Constant log text supplier returning the same event-skipped message as its siblings.
 */
package com.melmetix.engagementsdk.reaction

internal object RemoveUserReactionEventNotRequiredLog : Function0<String> {
    override fun invoke(): String = "Event not required here"
}
