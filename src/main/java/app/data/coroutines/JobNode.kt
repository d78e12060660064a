package app.data.coroutines

abstract class JobNode : CancelHandler(), Disposable, IncompleteState {
    open val parent: JobHandle get() = job
    final override val isActive: Boolean get() = true
    final override val list: JobNodeList? get() = null

    lateinit var job: JobBase

    final override fun dispose() {
        // job is read once here. Calling dispose before job is assigned throws
        // UninitializedPropertyAccessException.
        val job = job
        while (true) { // remove node from the list
            val state = job.state
            if (state is JobNode) {
                // If the state is a different single node, this node is no longer installed.
                if (state !== this) return // a different job node --- already removed
                // retry the exchange as long as the state is still this node
                do {
                    // This swaps this node for EMPTY_ACTIVE. It retries only while the field still
                    // holds this node; otherwise the outer loop reads the state again.
                    if (JobBase.NODE.compareAndSet(job, state, JobStates.EMPTY_ACTIVE)) return
                } while (JobBase.NODE.get(job) === state)
            } else if (state is IncompleteState && state.list != null) {
                // In a list-backed state, the node unlinks itself from that list.
                remove()
                return
            } else
                return // unknown state
        }
    }

    final override fun toString(): String = "${this::class.java.simpleName}@${this.hex()}[job@${job.hex()}]"
}
