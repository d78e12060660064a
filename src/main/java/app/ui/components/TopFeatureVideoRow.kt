package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.content.displayExclusiveContentTag
import app.content.displayFeaturedTag

@Composable
fun TopFeatureVideoRow(
    isFeatured: Boolean = false,
    isExclusive: Boolean = false,
    isHighlighted: Boolean = false,
    isHidden: Boolean = false,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        if (isFeatured) {
            displayFeaturedTag(
                isHighlighted,
                modifier = Modifier.align(Alignment.TopStart)
            )
        }
        // The exclusive tag is suppressed by isHidden but the featured tag is not, so both can
        // show together at opposite top corners.
        if (isExclusive && !isHidden) {
            displayExclusiveContentTag(
                false,
                isHighlighted,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * The tag row in the form the video cards call it: a highlighted video gets the featured tag,
 * exclusive content the exclusive tag; a live video's tags take the highlighted style.
 */
@Composable
fun TopFeatureVideoRow(
    isHighlight: Boolean,
    isExclusiveContent: Boolean,
    isHidden: Boolean = false,
    modifier: Modifier = Modifier,
    isLive: Boolean = false,
) = TopFeatureVideoRow(
    isFeatured = isHighlight,
    isExclusive = isExclusiveContent,
    isHighlighted = isLive,
    isHidden = isHidden,
    modifier = modifier,
)
