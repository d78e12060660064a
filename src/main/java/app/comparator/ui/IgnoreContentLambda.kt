package app.comparator.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Content handler that ignores the content it receives.
object IgnoreContentLambda : Lambda<Unit>(1), ((Composer, Int) -> Unit) -> Unit {
    /**
     * Empty body: the received content is never invoked or composed.
     */
    override fun invoke(it: (Composer, Int) -> Unit) {
    }
}
