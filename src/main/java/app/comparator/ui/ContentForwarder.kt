/*
 * Wraps a content handler in a lambda that passes each composable content it receives straight to
 * that handler.
 */
package app.comparator.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ContentForwarder(val handler: ((Composer, Int) -> Unit) -> Unit) : Lambda<Unit>(1), ((Composer, Int) -> Unit) -> Unit {
    override fun invoke(content: (Composer, Int) -> Unit) {
        handler(content)
    }
}
