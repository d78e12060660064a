/*
 * Writes each received action list into the view model's emptyPage state, replacing the previous
 * list.
 */
package app.comparator.ui

import app.ui.item.MenuItem as Action

internal class ActionsListSetter(
    private val viewModel: ComparatorPageViewModel
) : (List<Action>) -> Unit {
    override operator fun invoke(actions: List<Action>) {
        viewModel.emptyPage.value = actions
    }
}
