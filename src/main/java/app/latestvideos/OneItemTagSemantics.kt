/*
 * Semantics block that gives the single-video row a fixed content description, so it can be found
 * by that text.
 */
package app.latestvideos

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

val OneItemTagSemantics: SemanticsPropertyReceiver.() -> Unit
        = {
    this.contentDescription = "showVideos1ItemTag"
}
