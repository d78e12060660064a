package news

/** How a news item is shown: as a list item, or highlighted. */
enum class NewsType {
    LIST,
    HIGHLIGHTED
}
