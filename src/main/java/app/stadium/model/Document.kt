package app.stadium.model

/** A document the venue page lists under [title]. */
data class Document(
    val title: String,
    val document: DocumentData,
    val documentType: String
)
