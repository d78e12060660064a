/*
 * Copies each list it receives into the view model's emptyPage state.
 */
package app.comparator.ui

class ActionsUpdater(
    val screenModel: ComparatorPageViewModel,
) : Function1<List<*>, Unit> {

    override fun invoke(actions: List<*>) {
        this.screenModel.emptyPage.setValue(actions)
    }
}
