/*
 * Reloads the venue, then marks the view model initialized, which hides the full-screen spinner.
 */
package app.venue.layout

class MarkLoadedAction(val viewModel: VenueLayoutViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.loadVenue()
        viewModel.initialized = true
    }

}
