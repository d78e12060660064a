/*
 * When the pager is synced and visible, selects its current page again in the adapter.
 */
package app.stories

private suspend fun StoriesPlayerFragment.updatePagerSelection(visible: Boolean) {
    val ph = pagerHolder ?: return
    if (isViewPagerSynced() && visible) {
        pageAdapter?.onPageSelected(ph.viewPager.currentItem)
    }
}
