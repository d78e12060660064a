/*
 * Builds a profile header inside a caller's ConstraintLayout scope: a side image in the left 16%
 * of the width, a round avatar loaded from a URL, a name, a bracketed two-part title and a detail
 * text. Each invocation resets the scope, recreates the five references, and compares helper
 * hashes before and after to decide whether to call onLayoutChanged. Vertical placement flows from
 * the avatar: the side image centers on it, the title stacks under the name, and the detail starts
 * under the avatar.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.comments

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.theme.AppTheme
import app.content.ImageLoader

@Suppress("LongParameterList")
class ProfileHeader(
    val constraintScope: ConstraintLayoutScope,
    val onLayoutChanged: () -> Unit,
    val imageRes: Int,
    val imageUrl: String,
    val placeholderRes: Int,
    val nameText: String,
    val detailText: String,
    val primaryWeight: FontWeight,
    val secondaryWeight: FontWeight,
    val firstPart: String,
    val secondPart: String
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        constraintScope.apply {
            // Helpers changed during composition trigger a new layout pass
            val refRow = helpersHashCode
            // Clearing first keeps the five refs from piling up on top of those from an earlier
            // composition of the same scope.
            reset()
            val (bImage, bAvatar, bSubtitle, bTitle, bDes) = createRefs()
            val topGuideline = createGuidelineFromStart(0.16f)
            // The image is stretched across the strip from the parent start to the guideline and
            // centered between the avatar's top and bottom, so its vertical position follows the
            // avatar.
            Image(
                painter = painterResource(imageRes),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(bImage) {
                        top.linkTo(bAvatar.top)
                        bottom.linkTo(bAvatar.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(topGuideline)
                        width = Dimension.fillToConstraints
                    }
            )
            // The avatar is a 52dp crop clipped with 100-percent rounded corners, anchored to the
            // parent top and placed 16dp after the side image; placeholderRes is handed to the
            // loader together with the URL.
            ImageLoader.loadGifImage(
                url = imageUrl,
                modifier = Modifier
                    .clip(RoundedCornerShape(100))
                    .size(52.dp)
                    .constrainAs(bAvatar) {
                        top.linkTo(parent.top)
                        start.linkTo(bImage.end, 16.dp)
                    },
                contentScale = ContentScale.Crop,
                placeholder = placeholderRes,
                alignment = Alignment.TopCenter
            )
            // The name starts 8dp after the avatar and is capped to one line, so a long name is
            // ellipsized instead of pushing the title down.
            Text(
                text = nameText,
                modifier = Modifier
                    .constrainAs(bSubtitle) {
                        start.linkTo(bAvatar.end, 8.dp)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.bodyStyle,
                textAlign = TextAlign.Start,
                color = LocalContentColor.current
            )

            // Assembles the title span by span: with firstPart "A" and secondPart "B" it reads "(A
            // - B)". The opening bracket uses the content color, firstPart the primary color with
            // primaryWeight, and the separator, secondPart (with secondaryWeight) and closing
            // bracket the secondary color.
            Text(
                buildAnnotatedString {
                    // Brackets and separator take their weight and style from the theme's body
                    // style, so only the two parts can differ in weight.
                    withStyle(
                        style = SpanStyle(
                            color = LocalContentColor.current,
                            fontWeight = AppTheme.typography.bodyStyle.fontWeight,
                            fontStyle = AppTheme.typography.bodyStyle.fontStyle
                        )
                    ) {
                        append("(")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = AppTheme.colors.palette.primary,
                            fontWeight = primaryWeight,
                            fontStyle = AppTheme.typography.bodyStyle.fontStyle
                        )
                    ) {
                        append(firstPart)
                    }
                    withStyle(
                        style = SpanStyle(
                            color = AppTheme.colors.palette.secondary,
                            fontWeight = AppTheme.typography.bodyStyle.fontWeight,
                            fontStyle = AppTheme.typography.bodyStyle.fontStyle
                        )
                    ) {
                        append(" - ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = AppTheme.colors.palette.secondary,
                            fontWeight = secondaryWeight,
                            fontStyle = AppTheme.typography.bodyStyle.fontStyle
                        )
                    ) {
                        append(secondPart)
                    }
                    withStyle(
                        style = SpanStyle(
                            color = AppTheme.colors.palette.secondary,
                            fontWeight = AppTheme.typography.bodyStyle.fontWeight,
                            fontStyle = AppTheme.typography.bodyStyle.fontStyle
                        )
                    ) {
                        append(")")
                    }
                },
                modifier = Modifier
                    .constrainAs(bTitle) {
                        top.linkTo(bSubtitle.bottom)
                        start.linkTo(bAvatar.end, 8.dp)
                        end.linkTo(parent.end)

                        width = Dimension.fillToConstraints
                    },
            )
            // The detail sits 8dp below the avatar rather than below the title, and spans from
            // 16dp after the side image to the parent end, so it also runs under the avatar.
            Text(
                text = detailText,
                modifier = Modifier
                    .constrainAs(bDes) {
                        top.linkTo(bAvatar.bottom, 8.dp)
                        start.linkTo(bImage.end, 16.dp)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                style = AppTheme.typography.bodyStyle,
                textAlign = TextAlign.Start,
                color = LocalContentColor.current
            )
            if (helpersHashCode != refRow) {
                onLayoutChanged()
            }
        }
    }
}
