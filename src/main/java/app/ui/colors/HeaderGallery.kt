package app.ui.colors

/** Colour overrides of the gallery header layout; the config sets none of its colours yet. */
class HeaderGallery
