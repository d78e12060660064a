/*
 * Sets the semantics content description to a fixed string that marks the count badge; the
 * companion holds one shared instance for callers.
 */
package app.gallery.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import kotlin.jvm.internal.Lambda

class LabelTestTag : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "galleryLabelTestTag"
    }

    companion object {
        val instance = LabelTestTag()
    }
}
