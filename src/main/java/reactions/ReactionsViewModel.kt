/*
 * Loads reaction counts and the user's own reaction through use cases, and posts reaction clicks
 * while keeping the local counts in step. getUserReactions stores the user's current reaction type
 * in _selectedType. clickReaction uses that type to move one count from the old reaction to the
 * new one, or to clear the selection when the same type is clicked again. Certain guest sessions
 * are stopped before posting, and a failed post raises loginRequiredFlow.
 */
package reactions

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.ReactionCounts
import model.ReactionRequest
import model.UserReaction
import app.repository.AppError
import app.repository.VideoCategory.ContentTargetKind
import app.async.Async
import app.content.model.UserSession
import usecases.GetReactionsUseCase
import usecases.GetUserReactionUseCase
import usecases.GetUserTypeUseCase
import usecases.PostUserReactionUseCase
import utils.toReadOnly

class ReactionsViewModel(
    val session: UserSession,
    private val getReactionsUseCase: GetReactionsUseCase,
    private val getUserReactionUseCase: GetUserReactionUseCase,
    private val postUserReactionUseCase: PostUserReactionUseCase,
    private val getUserType: GetUserTypeUseCase,
) : ViewModel() {

    /**
     * getReactions replaces this value, while clickReaction edits the counts inside its Success
     * value in place.
     */
    val reactionsState = mutableStateOf(UiReactionsState())
    private val _userReactionState = mutableStateOf(UiUserReactionState())

    /**
     * Holds the type of the user's current reaction, or an empty string when there is none.
     */
    private val _selectedType = mutableStateOf("")

    /**
     * Set to true when posting a reaction fails; this class never sets it back to false.
     */
    val loginRequiredFlow = MutableStateFlow(false)
    val loginRequired: StateFlow<Boolean> = loginRequiredFlow.toReadOnly()

    private val _userReactionLoading = MutableStateFlow(false)
    val userReactionLoading: StateFlow<Boolean> = _userReactionLoading.toReadOnly()

    val guestUser = mutableStateOf(false)

    val reactionPressed = mutableStateOf(false)

    fun getSelectedType(): String = _selectedType.value

    val isReactionPressed: Boolean
        get() = reactionPressed.value

    data class UiReactionsState(
        val loading: Boolean = false,
        val reactions: Async<AppError, ReactionCounts?> = Async.Success(null),
    )

    data class UiUserReactionState(
        val loading: Boolean = false,
        val pressedReaction: Async<AppError, UserReaction?> = Async.Success(null),
    )

    fun getReactions(contentType: ContentTargetKind, type: String) {
        viewModelScope.launch {
            // The default reactions value is Success(null), so earlier counts are dropped while
            // the request runs.
            reactionsState.value = UiReactionsState(loading = true)

            val response = getReactionsUseCase.execute(contentType, type)

            reactionsState.value = UiReactionsState(
                loading = false,
                reactions = response
            )
        }
    }

    fun getUserReactions(contentType: ContentTargetKind, type: String) {
        viewModelScope.launch {
            _userReactionState.value = UiUserReactionState(loading = true)

            val response = getUserReactionUseCase.execute(contentType, type)

            _userReactionState.value = UiUserReactionState(
                loading = false,
                pressedReaction = response
            )
            (_userReactionState.value.pressedReaction as? Async.Success)?.let {
                // Runs only for a Success result. A null reaction or type becomes an empty string,
                // and a failure keeps the previous selection.
                _selectedType.value = it.value?.type.orEmpty()
            }
        }
    }

    fun clickReaction(contentType: ContentTargetKind, contentId: String, type: String) {
        viewModelScope.launch {
            // Returns before the loading flag is set, so a blocked guest click leaves
            // userReactionLoading false.
            if (isNeededUserLogin()) {
                return@launch
            }
            _userReactionLoading.value = true

            val response = postUserReactionUseCase.execute(
                kind = contentType,
                contentId = contentId,
                reactionRequest = ReactionRequest(
                    type = type
                )
            )
            if (response is Async.Success) {
                _userReactionLoading.value = false
                // Take the previously selected reaction out of the counts
                (reactionsState.value.reactions as? Async.Success)?.value?.apply {
                    // Only these four types change a count. If the counts are not a Success, no
                    // count changes, but the selection below still updates.
                    if (getSelectedType() == "sad") {
                        sad -= 1
                    }
                    if (getSelectedType() == "celebration") {
                        celebration -= 1
                    }
                    if (getSelectedType() == "champions") {
                        champions -= 1
                    }
                    if (getSelectedType() == "surprise") {
                        surprise -= 1
                    }
                }
                // Clicking the selected type again turns it off. For example, with sad selected, a
                // sad click lowers sad by one and clears the selection. A surprise click instead
                // lowers sad and raises surprise.
                if (getSelectedType() == type) {
                    _selectedType.value = ""
                } else {
                    _selectedType.value = type
                    reactionPressed.value = true
                    (reactionsState.value.reactions as? Async.Success)?.value?.apply {
                        // getSelectedType now returns the clicked type, so this adds one to the
                        // clicked reaction's count.
                        if (getSelectedType() == "sad") {
                            sad += 1
                        }
                        if (getSelectedType() == "celebration") {
                            celebration += 1
                        }
                        if (getSelectedType() == "champions") {
                            champions += 1
                        }
                        if (getSelectedType() == "surprise") {
                            surprise += 1
                        }
                    }
                }
            } else {
                _userReactionLoading.value = false
                // Any non-Success response is reported as needing login, whatever the error was.
                loginRequiredFlow.value = true
            }
        }
    }

    // Guest accounts have to log in before they can react
    suspend fun isNeededUserLogin(): Boolean {
        val userType = getUserType.execute()
        if (with(session) { user.isGuest }) {
            // Only guest sessions with one of these two user types are blocked; any other type may
            // post.
            if (userType == "guest_uuid_type" || userType == "guest_maker_id_type") {
                guestUser.value = true
                return true
            }
        }
        return false
    }
}
