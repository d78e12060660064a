/*
 * Callback that publishes a list of menu actions into the view model's emptyPage state.
 */
package app.comparator.ui

import app.ui.item.MenuItem

internal class ActionsListSetter2(
    private val viewModel: ComparatorPageViewModel,
) : (List<MenuItem>) -> Unit {
    override fun invoke(actions: List<MenuItem>) {
        viewModel.emptyPage.value = actions
    }
}
