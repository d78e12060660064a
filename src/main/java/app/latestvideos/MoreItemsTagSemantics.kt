/*
 * Semantics block that tags the multi-video LazyRow with a fixed content description, so it can be
 * found by that text.
 */
package app.latestvideos

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

val MoreItemsTagSemantics: SemanticsPropertyReceiver.() -> Unit
        = {
    this.contentDescription = "showVideosMoreItemsTag"
}
