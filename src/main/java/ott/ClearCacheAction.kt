/*
 * Always clears the view model's cache and then runs onBack, and unlike BackAction it ignores
 * WebView history.
 */
package ott

import android.content.Context
import webview.FormWebViewModel

class ClearCacheAction(private val viewModel: FormWebViewModel, private val context: Context, private val onBack: () -> Unit):
    Function0<Unit> {
    override fun invoke() {
        viewModel.clearCache(context)
        onBack()
    }
}
