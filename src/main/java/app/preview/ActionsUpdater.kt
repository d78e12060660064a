/*
 * Callback replacing the view model's actions value with each list it receives.
 */
package app.preview

class ActionsUpdater(private val viewModel: PreviewAppViewModel

) : (List<Any>) -> Unit {
    override fun invoke(actions: List<Any>) {
        viewModel.actions.value = actions
    }
}
