/*
 * Lays out one past meeting between two sides as a three-column Compose row, with an image and
 * name on each flank and a score block in the middle. RecentMeetingMatchItem takes every string
 * and hands each group to the left, center and right composables, sharing one imageSize between
 * both flanks. The center column runs both score strings through compareScores to decide which
 * score keeps the full body style and which drops to normal weight. It can also place a
 * HeadToHeadBar between the score row and the bottom caption.
 */
package headtohead

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.d_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.peltavio.headtohead.HeadToHeadBar
import app.theme.AppTheme
import unnamed.ContentColor
import unnamed.VerticalSpacer

/**
 * Only the caller's modifier reaches the outer Row, and the children get fresh modifiers. The bar
 * appears only when showBar is true and barValues is non-null.
 */
@Composable
fun RecentMeetingMatchItem(
    modifier: Modifier = Modifier,
    imageSize: Dp = 32.dp,
    leftImage: String,
    leftText: String,
    middleTopText: String,
    middleCenterLeftText: String,
    middleCenterRightText: String,
    middleBottomText: String,
    rightImage: String,
    rightText: String,
    showBar: Boolean = false,
    barValues: Pair<Float, Float>? = null,
) {
    // The weights add up to 1.05, so each flank takes about 38% of the width (0.4 / 1.05) and the
    // center takes about 24% (0.25 / 1.05).
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The shared imageSize is passed to both flanks, so RecentMeetingRightItem's own 40.dp
        // default is never used from here.
        RecentMeetingLeftItem(
            modifier = Modifier
                .weight(0.4f)
                .padding(top = AppTheme.spacing.small),
            imageSize = imageSize,
            leftImage = leftImage,
            leftText = leftText
        )
        // The 60.dp minimum height gives the center column's SpaceBetween arrangement room to
        // spread its rows apart.
        RecentMeetingCenterItem(
            modifier = Modifier
                .weight(0.25f)
                .heightIn(min = 60.dp),
            middleTopText = middleTopText,
            middleCenterLeftText = middleCenterLeftText,
            middleCenterRightText = middleCenterRightText,
            middleBottomText = middleBottomText,
            showBar = showBar,
            barValues = barValues
        )
        RecentMeetingRightItem(
            modifier = Modifier
                .weight(0.4f)
                .padding(top = AppTheme.spacing.small),
            imageSize = imageSize,
            rightImage = rightImage,
            rightText = rightText
        )
    }
}

// Compares scores numerically when both parse as integers, otherwise as text.
private fun compareScores(first: String, second: String): Int {
    // Both values are parsed before comparing. Parsing keeps a score like "10" from sorting below
    // "9", which would happen with a plain string comparison.
    val firstNumber = first.toIntOrNull()
    val secondNumber = second.toIntOrNull()
    return if (firstNumber != null && secondNumber != null) {
        firstNumber.compareTo(secondNumber)
    } else {
        // If either side is not an integer, such as "-" or "1 (4)", the comparison falls back to
        // lexicographic string order.
        first.compareTo(second)
    }
}

@Composable
fun RecentMeetingCenterItem(
    modifier: Modifier = Modifier,
    middleTopText: String,
    middleCenterLeftText: String,
    middleCenterRightText: String,
    middleBottomText: String,
    showBar: Boolean = false,
    barValues: Pair<Float, Float>? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = middleTopText,
            color = d_2.a(),
            style = AppTheme.textStyles.label,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A score that is greater than or equal to the other keeps the full body style, and a
            // lower score gets normal weight. With "10" and "9", only the left side stays in body
            // style, and on a tie both sides stay.
            Text(
                text = middleCenterLeftText,
                modifier = Modifier.weight(0.5f),
                color = ContentColor(),
                style = if (compareScores(middleCenterLeftText, middleCenterRightText) >= 0) {
                    AppTheme.textStyles.body
                } else {
                    AppTheme.textStyles.body.copy(
                        fontWeight = FontWeight.Normal
                    )
                },
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The dash uses exact string equality rather than compareScores. For example, "02"
            // against "2" gives the dash normal weight, even though both scores keep body style.
            Text(
                text = "-",
                color = ContentColor(),
                style = if (middleCenterLeftText == middleCenterRightText) {
                    AppTheme.textStyles.body
                } else {
                    AppTheme.textStyles.body.copy(
                        fontWeight = FontWeight.Normal
                    )
                },
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Here the argument order is swapped relative to the left score, so the right score
            // gets the mirror image of the left rule.
            Text(
                text = middleCenterRightText,
                modifier = Modifier.weight(0.5f),
                color = ContentColor(),
                style = if (compareScores(middleCenterRightText, middleCenterLeftText) >= 0) {
                    AppTheme.textStyles.body
                } else {
                    AppTheme.textStyles.body.copy(
                        fontWeight = FontWeight.Normal
                    )
                },
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The bar is optional, so the column has three or four children.
        if (showBar && barValues != null) HeadToHeadBar(list = barValues)
        Text(
            text = middleBottomText,
            color = AppTheme.colors.text.mutedTextColor,
            style = AppTheme.textStyles.caption,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun RecentMeetingLeftItem(
    modifier: Modifier = Modifier,
    imageSize: Dp = 32.dp,
    leftImage: String,
    leftText: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is fitted inside a square of imageSize, and the themed shield placeholder is
        // shown while it loads or when it has nothing to show.
        ImageLoader.loadGifImage(
            url = leftImage,
            modifier = Modifier.size(imageSize),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            alignment = Alignment.Center
        )
        VerticalSpacer(2, Modifier)
        // The name may wrap to two lines before it is cut off with an ellipsis, unlike the
        // single-line center texts.
        Text(
            text = leftText,
            color = ContentColor(),
            style = AppTheme.textStyles.bodySmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * This mirrors RecentMeetingLeftItem but defaults to a 40.dp image, so a direct call without
 * imageSize draws a larger image than the left side's 32.dp default.
 */
@Composable
fun RecentMeetingRightItem(
    modifier: Modifier = Modifier,
    imageSize: Dp = 40.dp,
    rightImage: String,
    rightText: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ImageLoader.loadGifImage(
            url = rightImage,
            modifier = Modifier.size(imageSize),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            alignment = Alignment.Center
        )
        VerticalSpacer(2, Modifier)
        Text(
            text = rightText,
            color = ContentColor(),
            style = AppTheme.textStyles.bodySmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
