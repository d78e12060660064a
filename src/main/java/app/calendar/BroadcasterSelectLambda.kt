/*
 * Function object that stores an AppError, with its error flag set, in pageStates under the
 * broadcaster module's moduleId, replacing any earlier entry.
 */
package app.calendar

import app.domain.grid.Module
import app.repository.AppError

class BroadcasterSelectLambda(
    private val viewModel: CalendarViewModel,
    private val broadcaster: Module,
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.pageStates[broadcaster.moduleId] = CalendarViewModel.UiErrorPagedState(true, error)
    }
}
