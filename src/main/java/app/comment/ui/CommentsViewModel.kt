/*
 * Holds the UI state of a match comments screen in a Compose mutableStateOf, so composables that
 * read it recompose when a new value is assigned.
 */
package app.comment.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.AppError
import app.async.Async
import app.comments2.GetCommentsMatchUseCase
import app.domain.match.CommentsMatch

class CommentsViewModel(
    getCommentsMatchUseCase: GetCommentsMatchUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    init {
        val itemId = savedStateHandle.get<String>("itemId")
    }

    val state = mutableStateOf(
        value = UiStateComments(),
    )

    data class UiStateComments(
        val loading: Boolean = false,
        val commentsMatch: Async<AppError, CommentsMatch> = Async.Success(null),
    )
}
