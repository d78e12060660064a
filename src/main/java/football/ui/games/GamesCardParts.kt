package football.ui.games

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import games.GamesItem
import matchcolors.ColorRole

/** The colour of a card's part in [role], with the live variant. */
@Composable
internal fun textColorMatch(gamesItem: GamesItem, role: ColorRole): Color =
    data.format.textColorMatch(gamesItem, role)

/** A match card; a disabled one ([enabled] false) draws with no elevation. */
@Composable
internal fun CustomCard(
    modifier: Modifier,
    colors: CardColors = CardDefaults.cardColors(),
    shape: RoundedCornerShape,
    enabled: Boolean,
    content: @Composable () -> Unit,
) = app.ui.components.CustomCard(modifier = modifier, colors = colors, shape = shape, elevated = enabled, content = content)
