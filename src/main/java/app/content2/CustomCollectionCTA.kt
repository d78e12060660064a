/*
 * Bundles a call-to-action's url, page, image and source as one value.
 */
package app.content2

import app.content.model.Image

data class CustomCollectionCTA(
    val url: String,
    val page: String,
    val image: Image,
    val source: String
)
