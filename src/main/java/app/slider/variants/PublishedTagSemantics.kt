/*
 * Provides a reusable semantics block that sets a fixed content description for the published tag,
 * so it can be passed wherever a semantics lambda is expected.
 */
package app.slider.variants

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object PublishedTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "videoItemEPublishedTag"
    }
}
