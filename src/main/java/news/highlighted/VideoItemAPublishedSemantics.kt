/*
 * Holds a semantics block that gives a node a fixed published-date content description.
 */
package news.highlighted

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object VideoItemAPublishedSemantics {
    val instance: SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = "videoItemAPublishedTag"
    }
}
