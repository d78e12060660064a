package app.domain.grid

/**
 * total is stored separately from data, so it need not equal data.size.
 */
data class PageConfigInfo(
    val total: Int,
    val data: List<PageConfig>
) {
    /** The layouts, as the match page picks among them. */
    val configs: List<PageConfig> get() = data
}
