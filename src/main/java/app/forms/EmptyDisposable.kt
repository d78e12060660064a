/*
 * Gives a DisposableEffect result whose dispose step does nothing.
 */
package app.forms

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposable : DisposableEffectResult {
    override fun dispose() {}
}
