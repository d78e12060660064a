/*
 * Clears the loading flag, resets view model state, then reloads the venue.
 */
package app.venue.layout

class DismissErrorAction(val viewModel: VenueLayoutViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.loading.value = false
        viewModel.resetState()
        viewModel.loadVenue()
    }

}
