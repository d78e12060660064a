// Stands in for Cloud Storage for Firebase's upload task (firebase-storage, not served here);
// b_2 is the snapshot a finished upload hands to its listeners.
package com.google.firebase.storage

object t_2 {
    class b_2 internal constructor(val storage: StorageReference, val bytesTransferred: Long)
}
