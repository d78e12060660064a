/*
 * Draws the score of a try animation as bold 72sp text across the whole layer. The text colour is
 * chosen by contrast: the theme's text colour tokens with the TEXT_STRONG key are compared against
 * the hex form of the background.
 */
package animation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.content.chooseContrastTextColor
import app.format.colorToHexString
import app.theme.LocalDesignSystem

/** The first layer of a try animation: the score text alone, centred, in a colour readable on [backgroundColor]. */
@Composable
fun ScoreTextComposable(
    backgroundColor: Long,
    text: String,
) {
    // Fills the parent, so that Center places the score in the middle of the animation layer.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // backgroundColor arrives as a packed Long. It is wrapped in a Color and turned into a hex
        // string before the contrast lookup.
        Text(
            text = text,
            color = chooseContrastTextColor(
                LocalDesignSystem.current.tokens.textColors,
                "TEXT_STRONG",
                colorToHexString(Color(backgroundColor))
            ),
            fontSize = 72.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
