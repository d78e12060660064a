/*
 * Holds a social network's name, URL and type as strings.
 */
package app.content.model

data class SocialNetwork(
    val name: String,
    val url: String,
    val type: String,
)
