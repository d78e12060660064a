/*
 * Shows a centred block with the match text above two text buttons side by side. The login button
 * calls onLoginClick and the register button calls onRegisterClick.
 */
package login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.weldaria.maker.common.R

/** Invites a guest on the match [matchId] ([matchInfo] names it) to log in or register. */
@Composable
fun LoginPrompt(matchId: String, matchInfo: String, onLoginClick: () -> Unit, onRegisterClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // matchInfo is shown exactly as passed, centred, in the theme's primary text colour.
        Text(text = matchInfo, textAlign = TextAlign.Center, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body20b)
        // The buttons sit 8 dp apart. Their labels come from string resources, so they follow the
        // app's localized strings.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onLoginClick) { Text(stringResource(R.string.login)) }
            TextButton(onClick = onRegisterClick) { Text(stringResource(R.string.register)) }
        }
    }
}
