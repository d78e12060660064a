/*
 * Sets a constant content description on any node whose semantics use this object as their
 * property block.
 */
package app.video.highlighted

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object VideoItemTextTagSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = "videoItemATextTag"
  }
}
