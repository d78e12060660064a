package stories

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.blaze.maker.HorizontalStories

/** The stories row of the competition front page, over the stories tagged [wscTags] (see HorizontalStories). */
@Composable
fun StoriesFrontPageLayout(
    shouldUseFirstHandler: Boolean,
    textColor: Color,
    headerTint: Color?,
    wscTags: List<String>,
    onSetLanguage: () -> Unit,
) {
    HorizontalStories(shouldUseFirstHandler = shouldUseFirstHandler, textColor = textColor, headerTint = headerTint, wscTags = wscTags, onSetLanguage = onSetLanguage)
}
