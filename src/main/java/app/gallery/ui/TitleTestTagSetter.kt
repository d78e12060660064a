/*
 * Semantics lambda that sets a node's content description to the title variant B test tag.
 */
package app.gallery.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal val TitleTestTagSetter: SemanticsPropertyReceiver.() -> Unit = {
    this.contentDescription = "galleryTitleVariantBTestTag"
}
