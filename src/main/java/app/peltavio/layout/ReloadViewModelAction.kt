/*
 * No-argument callback that asks the held view model to reload its data.
 */
package app.peltavio.layout

private class ReloadViewModelAction(
    val viewModel: PeltaVioLayoutViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadData()
    }
}
