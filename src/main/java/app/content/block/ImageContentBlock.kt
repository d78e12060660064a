/*
 * Holds an Image together with a content string as one block.
 */
package app.content.block

import app.content.model.Image

data class ImageContentBlock(
    val image: Image,
    val content: String
) : ContentBlock()
