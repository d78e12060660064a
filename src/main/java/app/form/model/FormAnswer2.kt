package app.form.model

import android.net.Uri

/** A file the user attached to the form question [id]: where it is, its name and its size when known. */
data class FormAnswer2(
    val id: String,
    val uri: Uri,
    val fileName: String,
    val fileSize: Long?
) {
    /** The key and URL the server stored the file under, once it is uploaded. */
    var uploadId: String? = null
    var uploadUrl: String? = null
}
