// Stands in for Cloud Storage for Firebase's task (firebase-storage, not served here); a_2 is the
// state a task hands to its listeners.
package com.google.firebase.storage

class o_2 {
    open class a_2(val error: Exception? = null)
}
