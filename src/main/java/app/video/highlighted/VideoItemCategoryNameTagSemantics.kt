/*
 * Labels a semantics node with a fixed content description, so that node can be matched by this
 * exact text.
 */
package app.video.highlighted

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object VideoItemCategoryNameTagSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = "videoItemACategoryNameTag"
  }
}
