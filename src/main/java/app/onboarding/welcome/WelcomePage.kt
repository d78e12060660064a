/*
 * Draws the onboarding's first page as one vertical, scrolling column: a greeting built from the
 * welcome message and the fan's name, then the model's title, subtitle, description and benefits,
 * each left out when it is missing.
 */
package app.onboarding.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.onboarding.model.OnboardingModel
import app.theme.AppTheme

/** The onboarding's first page: the greeting with the fan's [name], then the welcome's texts and benefits. */
@Composable
fun welcomePage(welcomeMessage: String, welcome: OnboardingModel, paddingValues: PaddingValues, name: String) {
    // The Scaffold's padding is applied before the scroll, so the scroll area sits inside the
    // bars, and the 16 dp margin comes after it, so that margin scrolls with the content.
    Column(
        Modifier.padding(paddingValues).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Empty parts are dropped before joining, so no stray space appears: ("", "Fan") gives
        // "Fan", and ("", "") gives "", which skips the greeting.
        val greeting = listOf(welcomeMessage, name).filter { it.isNotEmpty() }.joinToString(" ")
        if (greeting.isNotEmpty()) Text(greeting, style = AppTheme.typography.title40, color = AppTheme.colors.textPrimary)
        welcome.title?.let { Text(it, style = AppTheme.typography.title40, color = AppTheme.colors.textPrimary) }
        welcome.subtitle?.let { Text(it, color = AppTheme.colors.textPrimary) }
        welcome.description?.let { Text(it, color = AppTheme.colors.textSecondary) }
        // Null benefits draw no bullets.
        welcome.benefits.orEmpty().forEach { Text("• $it", color = AppTheme.colors.textSecondary) }
    }
}
