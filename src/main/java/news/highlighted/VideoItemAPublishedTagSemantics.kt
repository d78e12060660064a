/*
 * Semantics block, usable as a Modifier.semantics lambda, that sets the content description to a
 * constant tag string.
 */
package news.highlighted

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object VideoItemAPublishedTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "videoItemAPublishedTag"
    }

}
