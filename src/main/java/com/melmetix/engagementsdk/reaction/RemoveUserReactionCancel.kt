/*
 * Cancel callback that cancels the supplied job when invoked, without logging.
 */
package com.melmetix.engagementsdk.reaction

import kotlinx.coroutines.Job

internal class RemoveUserReactionCancel(private val job: Job) : Function0<Unit> {
    override fun invoke() {
        job.cancel()
    }
}
