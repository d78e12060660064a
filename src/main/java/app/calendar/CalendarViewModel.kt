/*
 * Holds the calendar screen's Compose state: a loading flag, error states per module, the
 * published paging flow and the broadcasters result. Compose readers recompose when these change.
 * Both loadBroadcasters and GetBroadCastersLambda overwrite broadcastersState with the use case's
 * answer.
 */
package app.calendar

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.broadcasters.BroadcastersMatch
import app.content.model.UserSession
import app.repository.AppError
import app.async.Async
import calendar.CalendarUseCase
import androidx.paging.PagingData
import games.GamesItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import broadcaster.GetBroadcastersListUseCase

class CalendarViewModel(
    val session: UserSession,
    val calendarUseCase: CalendarUseCase,
    val getBroadcastersListUseCase: GetBroadcastersListUseCase,
) : ViewModel() {

    /**
     * Starts true, and PagedItemsLambda sets it to false when it draws a row.
     */
    val isLoading = mutableStateOf(true)
    /**
     * A Compose snapshot map keyed by module id, so readers recompose on each write.
     */
    val pageStates = mutableStateMapOf<String, UiErrorPagedState>()

    /** The calendar's paged games, published once CalendarScreen has built its pager. */
    val mutableBroadcasters = MutableStateFlow<Flow<PagingData<GamesItem>>?>(null)
    /**
     * This is the same MutableStateFlow object, not a read-only view.
     */
    val broadcasters = mutableBroadcasters
    val broadcastersState = mutableStateOf(BroadcastersState())

    /** Requests the broadcasters of [games] and stores them for the list to attach. */
    suspend fun loadBroadcasters(games: List<GamesItem>) {
        broadcastersState.value = broadcastersState.value.copy(data = getBroadcastersListUseCase(games.map { it.id }))
    }

    /**
     * Before any load, data is a success that holds null.
     */
    data class BroadcastersState(
        val data: Async<AppError, List<BroadcastersMatch>> = Async.Success(null)
    )

    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: AppError = AppError.AuthError("Unknown", 0),
    )

}
