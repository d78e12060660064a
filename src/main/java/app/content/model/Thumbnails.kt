/*
 * Serializable pair of thumbnail strings that are nullable but default to empty strings.
 */
package app.content.model

import java.io.Serializable

data class Thumbnails(
    val xlarge: String? = "",
    val xsmall: String? = ""
) : Serializable
