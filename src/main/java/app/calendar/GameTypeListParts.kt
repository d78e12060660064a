package app.calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.mapping3.DateFormatStyle
import app.theme.AppTheme
import games.GamesItem
import matchcolors.ColorRole

/** The title above a match card of a list. */
@Composable
internal fun Header(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        style = AppTheme.typography.text20bUppercase,
        color = AppTheme.colors.textPrimary,
    )
}

/** The colour of a card's part in [role]: the live variant on a dark card. */
@Composable
internal fun textColorMatch(gamesItem: GamesItem, role: ColorRole, isDark: Boolean): Color =
    data.format.textColorMatch(gamesItem, role, isDark)

/** A match card; a disabled one ([enabled] false) draws with no elevation. */
@Composable
internal fun CustomCard(
    modifier: Modifier,
    colors: CardColors = CardDefaults.cardColors(),
    shape: RoundedCornerShape,
    enabled: Boolean,
    content: @Composable () -> Unit,
) = app.ui.components.CustomCard(modifier = modifier, colors = colors, shape = shape, elevated = enabled, content = content)

/** The date, time or live state between the two teams of a card; a null [showTime] shows it. */
@Composable
internal fun TimeDateMatchList(
    modifier: Modifier,
    gamesItem: GamesItem,
    showTime: Boolean?,
    isDark: Boolean,
    dateFormat: DateFormatStyle,
) = football.ui.components.TimeDateMatchList(
    modifier = modifier,
    gamesItem = gamesItem,
    showTime = showTime ?: true,
    dateFormatter = dateFormat,
)
