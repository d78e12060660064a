// Stands in for a Cloud Storage for Firebase listener (firebase-storage, not served here) that the
// listener queue runs when a task's state is raised.
package com.google.firebase.storage

fun interface e {
    fun a()
}
