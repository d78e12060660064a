/*
 * Holds one broadcaster's identity, three optional logo variants and two link fields.
 */
package app.broadcasters

import app.content.model.Image

data class Broadcasters(
    val id: String,
    val name: String,
    val logo: Image?,
    val logoBlack: Image?,
    val logoWhite: Image?,
    val link: String,
    val specificLinkUrl: String
)
