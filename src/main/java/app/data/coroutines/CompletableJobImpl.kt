/*
 * Implements a job that is completed by an explicit call. It links to an optional parent when
 * built, and when built it also records whether any ancestor handles exceptions. complete and
 * completeExceptionally both go through makeCompleting. The second passes a CompletedWithError
 * with the given exception.
 */
package app.data.coroutines

open class CompletableJobImpl(parent: JobHandle?) : JobBase(true), Completable {
    /**
     * This must run before ancestorHandlesException is initialized, because that walk reads
     * PARENT_HANDLE, which initParentJob sets.
     */
    init { initParentJob(parent) }

    // Walks up the chain of parent jobs and checks whether any of them handles exceptions
    @JvmField
    val ancestorHandlesException: Boolean = run {
        // The walk starts at the parent, not at this job, and stops at the first ancestor whose
        // handle is not a ChildNode. The result is computed once, so later parent changes are not
        // seen.
        var parentJob = (JobBase.PARENT_HANDLE.get(this) as? ChildNode)?.job
        while (parentJob != null) {
            if (parentJob.handlesException()) return@run true
            parentJob = (JobBase.PARENT_HANDLE.get(parentJob) as? ChildNode)?.job
        }
        false
    }

    final override fun complete(): Boolean = makeCompleting(Unit)

    final override fun completeExceptionally(exception: Throwable): Boolean =
        makeCompleting(CompletedWithError(false, exception))

    final override fun handlesException(): Boolean = ancestorHandlesException

    final override fun onCancelComplete(): Boolean = true

}
