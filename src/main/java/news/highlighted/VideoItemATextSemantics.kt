/*
 * Holds a semantics block that gives a node a fixed title-text content description.
 */
package news.highlighted

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object VideoItemATextSemantics {
    val instance: SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = "videoItemATextTag"
    }
}
