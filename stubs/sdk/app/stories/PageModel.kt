// Stands in for the stories SDK's page of a story (the SDK is not served here): its id, how long it
// shows and the interaction (poll, quiz …) it carries, if any.
package app.stories

data class PageModel(
    val pageId: String,
    val duration: Number? = null,
    val interaction: Interaction? = null,
) {
    /** An interaction on the page: its id and type, the data it starts with and the user's answer. */
    data class Interaction(
        val id: String?,
        val type: String?,
        val initData: String? = null,
        var userAnswer: String? = null,
    )
}
