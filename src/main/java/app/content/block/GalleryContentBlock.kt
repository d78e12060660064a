/*
 * Holds a Gallery and its title string as one content block.
 */
package app.content.block

import app.content.model.Gallery

data class GalleryContentBlock(
    val gallery: Gallery,
    val title: String
) : ContentBlock()
