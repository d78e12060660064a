package app.playerdetail.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme

/** The line of the player detail header that names the player's [city], on one line. */
@Composable
fun PlayerDetailHeader(modifier: Modifier = Modifier, city: String) {
    Text(
        text = city,
        modifier = modifier,
        color = AppTheme.colors.text.secondary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = AppTheme.typography.caption
    )
}
