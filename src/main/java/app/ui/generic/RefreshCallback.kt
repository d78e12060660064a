/*
 * Callback that asks the view model to reload when invoked.
 */
package app.ui.generic

private class RefreshCallback(
    private val viewModel: GenericScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reload()
    }
}
