// Stands in for the consent SDK's link span (com.lansano headless SDK, not served here): a link in
// rendered consent text that opens its URL.
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.URLSpan
import android.view.View

class e(private val context: Context, span: URLSpan) : URLSpan(span.url) {
    override fun onClick(widget: View) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
