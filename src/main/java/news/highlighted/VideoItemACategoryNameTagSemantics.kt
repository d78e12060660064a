/*
 * Semantics block, usable as a Modifier.semantics lambda, that sets the node's content description
 * to a constant tag string.
 */
package news.highlighted

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object VideoItemACategoryNameTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription =  "videoItemACategoryNameTag"
    }

}
