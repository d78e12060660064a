package palette

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.colors.PlayerColors

/**
 * The player cards' colours. Unset until ProvideSquadColor supplies them, so a card read outside
 * it finds null colours.
 */
val LocalPlayerColors = staticCompositionLocalOf { PlayerColors(null, null, null, null, null, null, null, null) }
