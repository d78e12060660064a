package app.form.model

/** An uploaded file: the form key it was sent under and the URL the server keeps it at. */
data class FileUploadResult(
    val key: String,
    val url: String
)
