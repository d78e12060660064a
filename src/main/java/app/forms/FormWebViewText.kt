/*
 * Shows a form label given as HTML inside an embedded WebView, in the theme's text color.
 * FormWebViewClient passes the page's content height back to the caller. When a FormGroup is
 * given, its message appears under the WebView and the column asks for focus.
 */
package app.forms

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.AppLocale
import app.form.FormGroup
import app.format.colorToHexRgb
import app.theme.MakerTheme.LocalColors
import app.theme.MakerTheme.LocalTypography
import webview.FormWebViewModel

@Composable
fun FormWebViewText(
    modifier: Modifier = Modifier,
    html: String,
    style: TextStyle = LocalTypography.current.formLabel,
    color: Color = LocalColors.current.text.primary,
    viewModel: FormWebViewModel = hiltViewModel(),
    group: FormGroup? = null,
    onWebViewHeightChange: (Int) -> Unit // 🔥 WebView yüksekliğini dışarıya taşımak için callback
) {
    // Remembered, so the requester attached to the Column is the same one the error effect uses
    // across recompositions.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }

    Column(
        modifier = modifier.focusRequester(focusRequester.value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        /** WebView içeriğini yükle */
        AndroidView(factory = {
            WebView(it).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Sends contentHeight to the caller when the page becomes visible and again when
                // it finishes loading.
                webViewClient = FormWebViewClient(onWebViewHeightChange)
                setBackgroundColor(Color.Transparent.hashCode())
                alpha = 0.99f

                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true // LocalStorage için gerekebilir

                // Replaces the user agent with the app package name only when that name is
                // non-empty; otherwise the default user agent stays.
                AppLocale.appPackageName(it)
                    .takeIf { it.isNotEmpty() }
                    ?.let { settings.userAgentString = it }

                // Empty html loads nothing. The factory runs only when the view is created, so
                // later changes to html or color are not reloaded.
                if (html.isNotEmpty()) {
                    val colorString = colorToHexRgb(color)
                    // Wraps the markup in a body whose inline color is the hex form of color, so
                    // text takes that color unless the HTML sets its own.
                    val styledHtml = "<body style=\"\n    color: $colorString;\n\">$html</body>"

                    loadDataWithBaseURL(null, styledHtml, "text/html", "UTF-8", null)
                }
                // WebView oluşturulduğunda gerekli işlemleri yap
                viewModel.clearCache(it)
            }
        })

        /** Hata mesajını göster */
        if (group != null) {
            // Hata durumunda alana odaklan
            LaunchedEffect(group.propertyPath) {
                // Keyed on propertyPath, so focus is requested again whenever the error points at
                // a different property.
                focusRequester.value.requestFocus()
            }
            ShowBelowError(group.message)
        }
    }
}
