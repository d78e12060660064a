/*
 * Renders one dropdown menu item per track inside a ColumnScope, labelled with its game's name or
 * with empty text when the game or name is null. Clicking an item writes that track into the
 * shared selected state and closes the menu by setting the expanded state to false.
 */
package playerdetail2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import playerdetail.Track

class DropdownMenuContent(
    private val options: List<Track>?,
    private val selectedOption: MutableState<Track?>,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.invoke() {
        // A null options list renders no items.
        options?.forEach { track ->
            val colors =
                MenuItemColors(
                    menuItemColor(),
                    menuItemColor(),
                    menuItemColor(),
                    menuItemColor(),
                    menuItemColor(),
                    menuItemColor(),
                )
            // The click lambda is remembered per track, so recompositions reuse the same lambda
            // until the track changes.
            DropdownMenuItem(
                text = { Text(text = track.game?.name.orEmpty()) },
                onClick =
                    remember(track) {
                        {
                            selectedOption.value = track
                            expanded.value = false
                        }
                    },
                colors = colors,
            )
        }
    }
}
