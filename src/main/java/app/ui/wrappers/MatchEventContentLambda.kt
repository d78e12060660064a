package app.ui.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import news.News

/**
 * Holds NewsImageContent's arguments so that it can be run again with them; [color] is the packed
 * value of the background colour.
 */
class MatchEventContentLambda(
    val model: News, val enabled: Boolean, val color: Long,
) {

    // Runs NewsImageContent again with the captured arguments.
    @Composable
    operator fun invoke() {
        NewsImageContent(model, enabled, Color(color.toULong()))
    }
}
