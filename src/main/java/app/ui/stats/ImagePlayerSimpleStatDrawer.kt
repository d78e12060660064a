/*
 * Lays out a stat card with four left-aligned text rows on the left and a fixed 120dp image on the
 * right, placed relative to each other in a ConstraintLayout. Title and name stack downward from a
 * top guideline, while stat value and key stack upward from the bottom edge, so the two groups
 * anchor to opposite ends of the card. Every text column ends 8dp before the image's start edge,
 * so its width is whatever the image leaves free.
 */
package app.ui.stats

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.theme.MakerTheme

/**
 * The style, color and placeholder defaults read theme composition locals, so they resolve at call
 * time from the surrounding theme unless the caller passes values.
 */
@Composable
fun ImagePlayerSimpleStatDrawer(
    modifier: Modifier = Modifier,
    title: String,
    name: String,
    statValue: String,
    statKey: String,
    image: String,
    titleStyle: TextStyle = MakerTheme.LocalTypography.current.body20b,
    nameStyle: TextStyle = MakerTheme.LocalTypography.current.title40,
    titleColor: Color = MakerTheme.LocalDesignSystem.current.textColors().primary(),
    nameColor: Color = MakerTheme.LocalDesignSystem.current.textColors().secondary(),
    statValueColor: Color = MakerTheme.LocalDesignSystem.current.accentColors().main(),
    statValueStyle: TextStyle = MakerTheme.LocalTypography.current.title40,
    statKeyColor: Color = MakerTheme.LocalDesignSystem.current.textColors().primary(),
    statKeyStyle: TextStyle = MakerTheme.LocalTypography.current.body20b,
    placeholder: Int = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme(),
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth(),
    ) {
        val spacings = MakerTheme.LocalSpacings.current
        val imageSizeForLogo = 120.dp

        // The title's top links to this guideline, so the upper text group starts spacings.size60
        // below the card's top edge.
        val topGuideline = createGuidelineFromTop(spacings.size60)

        val (nameValue, titleValue, imgFlagRef, statValueC, statKeyC) = createRefs()

        Text(
            text = title.uppercase(),
            modifier = Modifier.constrainAs(titleValue) {
                top.linkTo(topGuideline)
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(imgFlagRef.start, margin = 8.dp)
                // fillToConstraints stretches the width between the 16dp start margin and the
                // image's start, so with maxLines = 1 a long title ends in an ellipsis instead of
                // running under the image.
                width = Dimension.fillToConstraints
            },
            color = titleColor,
            textAlign = TextAlign.Start,
            style = titleStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Text(
            text = name,
            modifier = Modifier.constrainAs(nameValue) {
                top.linkTo(titleValue.bottom)
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(imgFlagRef.start, margin = 8.dp)
                width = Dimension.fillToConstraints
            },
            color = nameColor,
            textAlign = TextAlign.Start,
            style = nameStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Text(
            text = statValue,
            modifier = Modifier.constrainAs(statValueC) {
                // Linking to the key's top places the value directly above the key, and with no
                // maxLines a long value wraps and grows upward.
                bottom.linkTo(statKeyC.top)
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(imgFlagRef.start, margin = 8.dp)
                width = Dimension.fillToConstraints
            },
            color = statValueColor,
            textAlign = TextAlign.Start,
            style = statValueStyle,
        )

        Text(
            text = statKey,
            modifier = Modifier.constrainAs(statKeyC) {
                // The key sits 16dp above the card's bottom, and the lower text group is measured
                // upward from here.
                bottom.linkTo(parent.bottom, margin = 16.dp)
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(imgFlagRef.start, margin = 8.dp)
                width = Dimension.fillToConstraints
            },
            color = statKeyColor,
            textAlign = TextAlign.Start,
            style = statKeyStyle,
        )

        // size(120.dp) fixes the constraints before fillMaxSize, so fillMaxSize only fills that
        // 120dp box. With its top tied to the title's top and its bottom to the parent's bottom,
        // the image is centered between those two anchors. Crop with TopCenter alignment keeps the
        // top of the picture visible when it is cut.
        ImageLoader.loadGifImage(
            url = image,
            modifier = Modifier.size(imageSizeForLogo).fillMaxSize().constrainAs(imgFlagRef) {
                top.linkTo(titleValue.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            },
            contentScale = ContentScale.Crop,
            placeholder = placeholder,
            alignment = Alignment.TopCenter,
        )
    }
}
