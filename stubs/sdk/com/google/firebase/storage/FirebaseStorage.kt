// Stands in for Cloud Storage for Firebase (firebase-storage, not served here): with no storage
// server, uploads go to a bucket held in this process, keyed by path.
package com.google.firebase.storage

import java.util.concurrent.ConcurrentHashMap

class FirebaseStorage private constructor() {

    internal val bucket = ConcurrentHashMap<String, ByteArray>()

    val reference: StorageReference get() = StorageReference(this, "")

    companion object {
        @get:JvmName("sharedInstance")
        private val instance by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}
