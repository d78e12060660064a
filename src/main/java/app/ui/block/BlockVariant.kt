package app.ui.block

/**
 * The section of a screen a block of content belongs to, so that the block can take that
 * section's colours.
 */
enum class BlockVariant {
    DETAIL,
    NEXTNEWS,
    RELATEDNEWS,
    NEXTVIDEOS,
    RELATEDVIDEOS,
    LISTNEWS,
    LISTVIDEOS,
}
