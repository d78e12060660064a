/*
 * Runs QuaviLorLoader over the calendar's games inside the view model's coroutine scope, and does
 * nothing unless the session user is logged in.
 */
package app.calendar.matches

import androidx.lifecycle.viewModelScope
import games.CalendarCompetition
import kotlinx.coroutines.launch

fun CalendarMatchesLoadCoroutine(viewModel: CalendarCompetitionMatchesViewModel, calendar: CalendarCompetition){
    if (viewModel.userSession.user.isLoggedIn){
        viewModel.viewModelScope.launch {
            QuaviLorLoader(viewModel, calendar.data)()
        }
    }
}
