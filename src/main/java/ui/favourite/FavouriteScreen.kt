/*
 * Shows the profile's favourites page: a top bar with a back arrow, then two tappable text rows
 * separated by a divider. Each row navigates the NavController to its picker route.
 */
package ui.favourite

import analytics.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.theme.AppTheme
import com.weldaria.maker.common.R
import topappbar.RalriVelTopBar

/**
 * The "favourites" page of the profile: one row for the favourite team and one for the favourite
 * player, each opening its picker route ("favouriteTeam", "favouritePlayer").
 */
@Composable
fun FavouriteScreen(
    navController: NavController,
    analyticsTracker: AnalyticsTracker,
    onBack: () -> Unit,
) {
    // The column fills the screen and paints the theme background behind both the bar and the
    // rows.
    Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        // The named onBack argument selects the first RalriVelTopBar form, whose back button is
        // shown by default and calls onBack.
        RalriVelTopBar(title = stringResource(R.string.favourites), onBack = onBack)
        // Navigation happens only on tap; each route string must match a destination registered
        // with the NavController.
        FavouriteRow(stringResource(R.string.favourite_team)) { navController.navigate("favouriteTeam") }
        HorizontalDivider()
        FavouriteRow(stringResource(R.string.favourite_player)) { navController.navigate("favouritePlayer") }
    }
}

@Composable
private fun FavouriteRow(title: String, onClick: () -> Unit) {
    // Because padding comes after clickable, the padded area is inside the touch target, and
    // fillMaxWidth makes the whole line tappable.
    Text(
        text = title,
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(AppTheme.spacing.medium),
    )
}
