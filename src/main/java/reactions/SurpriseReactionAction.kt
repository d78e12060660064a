/*
 * A no-argument function object whose invocation forwards a "surprise" reaction for postId and
 * origin to the view model.
 */
package reactions

import app.repository.VideoCategory

internal class SurpriseReactionAction(
    private val viewModel: ReactionsViewModel,
    private val origin: VideoCategory.ContentTargetKind,
    private val postId: String
) :
    () -> Unit {
    override fun invoke() {
        viewModel.clickReaction(origin, postId, "surprise")
    }
}
