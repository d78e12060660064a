/*
 * Lays out a privacy policy as a scrolling text area with an optional accept button below it. The
 * text area takes the remaining height by weight, so the button stays in view while the text
 * scrolls. The HTML content is turned into plain text. The caller decides through three flags
 * whether the button shows and handles its tap in onClickConfirm.
 */
package app.consent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import app.theme.AppTheme
import com.weldaria.maker.common.R
import privacy.PrivacyPolicyModel

/**
 * The privacy policy's text and, when the page asks for the user's acceptance (not embedded in
 * the menu, a DSP login to record it with and a user to record it for), the accept button.
 */
@Composable
fun PrivacyPolicyContent(
    content: PrivacyPolicyModel,
    hasRequiredDspGroups: Boolean,
    isEmbedded: Boolean,
    canConfirm: Boolean,
    navController: NavController,
    onClickConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxSize()) {
        // weight(1f) gives the text whatever height the button leaves; without it, a long policy
        // would push the button off screen.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
            // An empty description draws no heading, so no blank styled line appears.
            if (content.description.isNotEmpty()) {
                Text(content.description, style = AppTheme.typography.title40, color = AppTheme.colors.textPrimary)
            }
            // toString drops the spans that fromHtml builds, so links and bold text in the HTML
            // show as plain text.
            Text(
                text = HtmlCompat.fromHtml(content.content, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
            )
        }
        // All three must hold; for example, an embedded page with both other flags true still
        // hides the button.
        if (!isEmbedded && hasRequiredDspGroups && canConfirm) {
            Button(onClick = onClickConfirm, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.dp_button_accept))
            }
        }
    }
}
