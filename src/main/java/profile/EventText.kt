package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.model.AccountSettings
import app.theme.AppTheme
import com.weldaria.maker.common.R

/** The head of the profile page. */
object EventText {
    /**
     * The signed-in fan's name and e-mail; a signed-in fan also gets the link that edits the
     * profile ([callback]). [loginType] is the login the profile belongs to.
     */
    @Composable
    fun display(settings: AccountSettings, loginType: String, isLoggedIn: Boolean, callback: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text(
                text = listOf(settings.name, settings.surname).filter { it.isNotEmpty() }.joinToString(" "),
                style = AppTheme.typography.title40,
                color = AppTheme.colors.textPrimary,
            )
            if (settings.email.isNotEmpty()) {
                Text(settings.email, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
            }
            if (isLoggedIn) {
                Text(
                    text = stringResource(R.string.edit_profile),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.primary,
                    modifier = Modifier.padding(top = 8.dp).clickable(onClick = callback),
                )
            }
        }
    }
}
