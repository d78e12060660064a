/*
 * Cancel callback that stops the reaction-space update job when invoked.
 */
package com.melmetix.engagementsdk.reaction

import kotlinx.coroutines.Job

internal class ReactionSpaceUpdateCancel(private val job: Job) : Function0<Unit> {
    override fun invoke() {
        job.cancel()
    }
}
