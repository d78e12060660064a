package app.forms

import androidx.compose.runtime.DisposableEffectResult

/**
 * A no-op implementation of [DisposableEffectResult].
 */
class NoOpDisposable : DisposableEffectResult {
    /**
     * Calling dispose any number of times does nothing and holds no state.
     */
    override fun dispose() {
        // This is intentionally left blank, as it acts as a no-op (no operation)
    }
}
