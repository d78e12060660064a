/*
 * DisposableEffectResult whose dispose does nothing, so disposal needs no cleanup.
 */
package app.forms

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable2 : DisposableEffectResult {
    override fun dispose() {}
}
