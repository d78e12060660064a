/*
 * Provides a reusable semantics block that sets a fixed content description for the category name
 * tag, so it can be passed wherever a semantics lambda is expected.
 */
package app.slider.variants

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object CategoryTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "videoItemECategoryNameTag"
    }
}
