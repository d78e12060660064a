/*
 * DisposableEffectResult that ignores dispose, since its effect leaves nothing to undo.
 */
package app.forms

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposableC : DisposableEffectResult {
    override fun dispose() {}
}
