/*
 * Singleton semantics block that gives a node one constant content description, the same on every
 * node it is applied to.
 */
package app.video.highlighted

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object VideoItemPublishedTagSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = "videoItemAPublishedTag"
  }
}
