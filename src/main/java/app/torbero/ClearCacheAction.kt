/*
 * A callable action that clears the cache through the given view model using the stored context,
 * then runs onDone.
 */
package app.torbero

import android.content.Context
import webview.FormWebViewModel

class ClearCacheAction(
    private val cacheClearer: FormWebViewModel,
    private val context: Context,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        cacheClearer.clearCache(context)
        onDone()
    }
}
