/*
 * Semantics lambda that sets a node's content description to the published-at variant B test tag.
 */
package app.gallery.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal val PublishedAtTestTagSetter: SemanticsPropertyReceiver.() -> Unit = {
    this.contentDescription = "galleryPublishedAtVariantBTestTag"
}
