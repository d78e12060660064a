package app.ui.gamedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.domain.match.MatchDetail
import app.theme.AppTheme
import app.theme.colors.DetailMatchColorsKey

/** The minute a live match is in (its gameTime, 0 when unknown), in the detail header's colour. */
@Composable
fun HeaderLiveMatch(match: MatchDetail) {
    textTemplatePeltaVio(
        "${match.gameTime ?: 0}'",
        AppTheme.typography.text10bUppercase,
        Modifier,
        DetailMatchColorsKey.current.color ?: Color.Unspecified,
        TextAlign.Center
    )
}
