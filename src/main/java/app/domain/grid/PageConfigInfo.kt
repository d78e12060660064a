package app.domain.grid

/**
 * total is stored separately from data, so it need not equal data.size.
 */
data class PageConfigInfo(
    val total: Int,
    val data: List<PageConfig>
)
