package ui.login.unidy

import android.webkit.WebView
import kotlin.jvm.internal.Ref

/**
 * Uklada WebView do reference.
 */
internal fun webViewRefSetter(ref: Ref.ObjectRef<WebView?>): (WebView) -> Unit = {
    ref.element = it
}
