/*
 * Applied as a semantics block, this object labels the node with the content description
 * "titleEventTag", so lookups can match that text.
 */
package app.ui.eventtags

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object TitleEventTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "titleEventTag"
    }
}
