/*
 * Keeps a label text, a modifier and a color packed into a Long. When invoked in composition, it
 * draws them through Name.
 */
package rugby.matches.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Calls teamName again with the values captured here.
 */
class TextLabelComposable(
    color: Long,
    modifier: Modifier,
    text: String
) {
    val text: String = text
    val color: Long = color
    val modifier: Modifier = modifier

    @Composable
    operator fun invoke() {
        // The stored text goes in as the team name, and the color comes from its raw packed bits.
        Name(
            nameTeam = text,
            color = Color(color.toULong()),
            modifier = modifier,
        )
    }
}
