/*
 * Replaces the view model's actions value with the given menu items.
 */
package app.ui.generic

import app.ui.item.MenuItem

private class SetActionsList(
    private val viewModel: GenericScreenViewModel,
) : (List<MenuItem>) -> Unit {
    override fun invoke(it: List<MenuItem>) {
        viewModel.actions.value = it
    }
}
