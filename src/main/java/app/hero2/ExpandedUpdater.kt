/*
 * Forwards each boolean it is invoked with to the view model's isVisible state.
 */
package app.hero2

class ExpandedUpdater(private val viewModel: HeroViewModel) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        viewModel.isVisible.value = visible
    }
}
