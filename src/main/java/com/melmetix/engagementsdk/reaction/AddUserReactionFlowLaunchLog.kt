/*
 * Log text supplier recorded before user-reaction message collection starts.
 */
package com.melmetix.engagementsdk.reaction

internal object AddUserReactionFlowLaunchLog : Function0<String> {
    override fun invoke(): String = "add user reaction flow launch"
}
