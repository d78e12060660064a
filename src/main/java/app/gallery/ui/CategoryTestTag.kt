/*
 * Sets the semantics content description to a fixed string that marks the category label; the
 * companion keeps one shared instance for reuse.
 */
package app.gallery.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import kotlin.jvm.internal.Lambda

class CategoryTestTag : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "galleryCategoryVariantATestTag"
    }

    companion object {
        val instance = CategoryTestTag()
    }
}
