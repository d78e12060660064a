/*
 * Sends a "sad" reaction for the post through the view model, then hides the bottom sheet by
 * launching a coroutine on the given scope, because hide() suspends and invoke() cannot.
 */
package reactions

import androidx.compose.material.ModalBottomSheetState
import app.repository.VideoCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SadReactionSheetAction(
    private val viewModel: ReactionsViewModel,
    private val origin: VideoCategory.ContentTargetKind,
    private val postId: String,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) :
    () -> Unit {
    override fun invoke() {
        viewModel.clickReaction(origin, postId, "sad")
        scope.launch {
            sheetState.hide()
        }
    }
}
