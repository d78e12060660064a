package classification

/** A standings table: its rows in order and the count the server reports as [total]. */
data class ClassificationInfo(
    val total: Int,
    val data: List<ClassificationItem>
)
