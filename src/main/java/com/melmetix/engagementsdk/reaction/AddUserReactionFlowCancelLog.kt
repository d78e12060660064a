/*
 * Log text supplier recorded when the add-user-reaction flow is cancelled.
 */
package com.melmetix.engagementsdk.reaction

internal object AddUserReactionFlowCancelLog : Function0<String> {
    override fun invoke(): String = "add user reaction flow cancel"
}
