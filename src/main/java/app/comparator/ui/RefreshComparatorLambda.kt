/*
 * Resets the comparator through the view model, then requests competitions, the page and the tab
 * categories in that order. It can be passed anywhere a () -> Unit is expected.
 */
package app.comparator.ui

import android.content.Context

// Refreshes the comparator page content
internal class RefreshComparatorLambda(
    private val viewModel: ComparatorPageViewModel,
    private val context: Context,
) : () -> Unit {
    public override fun invoke() {
        this@RefreshComparatorLambda.viewModel.resetComparator()
        this@RefreshComparatorLambda.viewModel.loadCompetitions()
        this@RefreshComparatorLambda.viewModel.loadComparatorPage()
        // Only the tab categories load needs the Context.
        this@RefreshComparatorLambda.viewModel.loadTabsCategories(this@RefreshComparatorLambda.context)
    }
}
