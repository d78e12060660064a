/*
 * Cancellation hook for the add-user-reaction flow: invoking it writes a debug log through the
 * producer scope, then cancels the supplied job.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

internal class AddUserReactionCancel(
    private val callbackFlow: ProducerScope<UserReaction>,
    private val job: Job
) : Function0<Unit> {
    override fun invoke() {
        callbackFlow.log(level = LogLevel.Debug) { AddUserReactionFlowCancelLog() }
        job.cancel()
    }
}
