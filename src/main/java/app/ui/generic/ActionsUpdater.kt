/*
 * Each call replaces the view model's actions value with the given menu item list.
 */
package app.ui.generic

import app.ui.item.MenuItem

internal class ActionsUpdater(
    private val viewModel: GenericScreenViewModel
) : (List<MenuItem>) -> Unit {
    override fun invoke(list: List<MenuItem>) {
        viewModel.run {
            actions.value = list
        }
    }
}
