package app.gallery.detail

import app.content.model.Image

/**
 * Content type lookup for the items of a gallery list.
 *
 * @param images The list of images associated to that gallery.
 **/
class ListItemGetter(
    private val images: List<Image>,
): (Int) -> Any? {

    /**
     * Reads the image at the specified index and reports no content type for it.
     *
     * @param index The position of the image.
     *
     * @return Always null.
     * */
    override fun invoke(index: Int): Any? {
        // The result is discarded, but an index outside images still throws here.
        images[index]
        return null
    }
}
