package app.format

import media.ImageSize

/** Builds the address of an image at a size. */
object ImageUrlFormatter {
    /**
     * A url holding a size segment ("/small/", "/medium/", "/large/") gets [size]'s segment in its
     * place; any other url is served at one size and stays as it is.
     */
    fun format(url: String, size: ImageSize): String {
        val current = ImageSize.entries.firstOrNull { url.contains("/${it.type}/") } ?: return url
        return url.replace("/${current.type}/", "/${size.type}/")
    }
}
