package concurrency

/** A node of a doubly linked list that can unlink itself. */
open class LinkedListNode {
    var next: LinkedListNode? = null
        private set
    var prev: LinkedListNode? = null
        private set

    /** Links [node] after this one. */
    fun addNext(node: LinkedListNode) {
        node.prev = this
        node.next = next
        next?.prev = node
        next = node
    }

    /** Unlinks this node; returns false when it was not linked. */
    open fun remove(): Boolean {
        if (prev == null && next == null) return false
        prev?.next = next
        next?.prev = prev
        prev = null
        next = null
        return true
    }
}
