/*
 * A callable wrapper that calls retry on the given view model each time it is invoked.
 */
package app.calendar.matches

class ViewModelCallbackAction(private val viewModel: CalendarCompetitionMatchesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.retry()
    }
}
