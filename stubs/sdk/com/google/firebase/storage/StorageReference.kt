// Stands in for Cloud Storage for Firebase's reference (firebase-storage, not served here): a path
// in FirebaseStorage's in-process bucket.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.util.concurrent.Executors

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {

    fun child(pathString: String): StorageReference =
        StorageReference(storage, (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /** Uploads the file at [uri]; the task fails when the file can't be read. */
    fun putFile(uri: Uri): Task<t_2.b_2> {
        val source = TaskCompletionSource<t_2.b_2>()
        uploads.execute {
            try {
                val bytes = File(requireNotNull(uri.path) { "Not a file: $uri" }).readBytes()
                storage.bucket[path] = bytes
                source.setResult(t_2.b_2(this, bytes.size.toLong()))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private companion object {
        val uploads = Executors.newSingleThreadExecutor()
    }
}
