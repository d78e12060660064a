package app.data.coroutines

import concurrency.LinkedListNode
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A job that another can be made the child of ([JobBase.initParentJob]). */
interface JobHandle

/** What can be released: a [JobNode] leaves its job when disposed. */
interface Disposable {
    fun dispose()
}

/** A job that its owner completes; each call returns false when the job had completed already. */
interface Completable {
    fun complete(): Boolean
    fun completeExceptionally(exception: Throwable): Boolean
}

/** The state of a job that hasn't completed: whether it is active, and its nodes' list when it has several. */
interface IncompleteState {
    val isActive: Boolean
    val list: JobNodeList?
}

/** The nodes waiting on a job, linked after this head. */
class JobNodeList : LinkedListNode(), IncompleteState {
    override val isActive: Boolean get() = true
    override val list: JobNodeList get() = this
}

object JobStates {
    /** The state of an active job that no node waits on. */
    @JvmField
    val EMPTY_ACTIVE: IncompleteState = object : IncompleteState {
        override val isActive: Boolean get() = true
        override val list: JobNodeList? get() = null
    }
}

/** Ties a child job to its parent (the node's [job]): the parent's failure cancels the child. */
class ChildNode(private val child: JobBase) : JobNode() {
    override fun handleCancel(cause: Throwable?) {
        if (cause != null) child.makeCompleting(CompletedWithError(false, CancellationException("Parent job failed").apply { initCause(cause) }))
    }

    override fun invoke(cause: Throwable) = handleCancel(cause)
}

/** The object's identity hash in hex, as jobs and nodes name themselves. */
fun Any.hex(): String = Integer.toHexString(System.identityHashCode(this))

/**
 * A job: active (no node, one [JobNode] or a [JobNodeList]) until [makeCompleting] gives it its final
 * state (Unit, or a [CompletedWithError]); then each node waiting on it hears the error, or null. A
 * child job leaves its parent when it completes. [active]: the jobs here start active.
 */
abstract class JobBase(@Suppress("UNUSED_PARAMETER") active: Boolean) : JobHandle {
    @Volatile
    private var _state: Any? = JobStates.EMPTY_ACTIVE

    @Volatile
    private var _parentHandle: Any? = null

    val state: Any? get() = _state

    /** Whether this job deals with the errors of its children itself. */
    open fun handlesException(): Boolean = true

    /** Whether cancelling this job completes it at once. */
    open fun onCancelComplete(): Boolean = false

    /** Makes this job a child of [parent] (none when null or not a job of this kind). */
    fun initParentJob(parent: JobHandle?) {
        val parentJob = parent as? JobBase ?: return
        val node = ChildNode(this)
        PARENT_HANDLE.set(this, node)
        parentJob.addNode(node)
    }

    private fun addNode(node: JobNode) {
        node.job = this
        while (true) {
            val state = _state
            when {
                state === JobStates.EMPTY_ACTIVE -> if (NODE.compareAndSet(this, state, node)) return
                state is JobNodeList -> return state.addNext(node)
                state is JobNode -> {
                    val list = JobNodeList()
                    if (NODE.compareAndSet(this, state, list)) list.addNext(state)
                }
                else -> return node.handleCancel((state as? CompletedWithError)?.cause)
            }
        }
    }

    /** Completes the job with [proposedUpdate] as its final state; false when it had completed already. */
    internal fun makeCompleting(proposedUpdate: Any?): Boolean {
        while (true) {
            val state = _state as? IncompleteState ?: return false
            if (!NODE.compareAndSet(this, state, proposedUpdate)) continue
            (PARENT_HANDLE.get(this) as? Disposable)?.dispose()
            val cause = (proposedUpdate as? CompletedWithError)?.cause
            if (state is JobNode) state.handleCancel(cause)
            var node = state.list?.next
            while (node != null) {
                val next = node.next
                (node as JobNode).handleCancel(cause)
                node = next
            }
            return true
        }
    }

    companion object {
        @JvmField
        val NODE: AtomicReferenceFieldUpdater<JobBase, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobBase::class.java, Any::class.java, "_state")

        @JvmField
        val PARENT_HANDLE: AtomicReferenceFieldUpdater<JobBase, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobBase::class.java, Any::class.java, "_parentHandle")
    }
}
