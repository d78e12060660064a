// Stands in for Cloud Storage for Firebase's task listener queue (firebase-storage, not served
// here): a_2 raises one listener for a task state.
package com.google.firebase.storage

class s_2 {
    fun interface a_2 {
        fun b(listener: Any?, state: o_2.a_2)
    }
}
