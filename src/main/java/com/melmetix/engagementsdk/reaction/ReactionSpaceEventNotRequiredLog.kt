/*
 * Log text supplier used when the reaction-space collector skips another event.
 */
package com.melmetix.engagementsdk.reaction

internal object ReactionSpaceEventNotRequiredLog : Function0<String> {
    override fun invoke(): String = "Event not required here"
}
