package app.gallery.detail

import app.content.model.Image

/**
 * Callback invoked when an image of a gallery is clicked.
 *
 * @property images The list of images associated to that gallery.
 * @property index The position of the image in the list.
 * @property onImageClick The highlevel event for handling gallery clicks.
 **/
class ItemClickCallback(
    private val images: List<Image>,
    private val index: Int,
    private val onImageClick: (Image, Int) -> Unit,
): () -> Unit {

    /**
     * Invokes the callback with the current image and index.
     */
    override fun invoke() {
        // The index is checked only on click, not at construction. An index outside images throws
        // IndexOutOfBoundsException here.
        onImageClick(images[index],index)
    }
}
