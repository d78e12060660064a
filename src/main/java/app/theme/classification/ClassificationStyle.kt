package app.theme.classification

/** How a standings table is laid out: the horizontal (scrolling) table of the B distributions. */
enum class ClassificationStyle {
    CLASSIFICATION_HORIZONTAL
}
