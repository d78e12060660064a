package app.comparator.ui

/** The comparator's tab count (players and teams once loaded), read by the pager on each pass. */
internal class TabsPageCount(private val viewModel: ComparatorPageViewModel) : () -> Int {
    override fun invoke(): Int = viewModel.tabCategories.value?.size ?: 0
}
