/*
 * Holds a semantics block that gives a node a fixed category-name content description.
 */
package news.highlighted

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object VideoItemACategoryNameSemantics {
    val instance: SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = "videoItemACategoryNameTag"
    }
}
