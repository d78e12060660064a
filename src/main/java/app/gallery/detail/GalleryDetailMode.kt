package app.gallery.detail

/**
 * How the gallery detail screen shows its images: the default list, or the full-screen carousel.
 */
sealed class GalleryDetailMode {
    class Default : GalleryDetailMode()
    class Carousel : GalleryDetailMode()
}
