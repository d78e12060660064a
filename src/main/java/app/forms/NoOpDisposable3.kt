/*
 * A DisposableEffect result whose dispose does nothing, so no cleanup happens.
 */
package app.forms

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable3 : DisposableEffectResult { override fun dispose() {} }
