/*
 * Singleton semantics block that assigns one fixed content description to any node applying it, so
 * the node can be found by that description.
 */
package app.slider.variants

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object VideoCategoryNameSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "videoItemECategoryNameTag"
    }
}
