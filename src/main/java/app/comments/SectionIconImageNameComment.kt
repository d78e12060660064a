/*
 * Lays out one full-width row of three vertically centred items: a drawable icon confined to the
 * leftmost 16% of the width, a slot rendering the caller's playerImage composable, and the player
 * name filling whatever width remains. Each item is linked to the previous one, so the icon's
 * right edge decides where the image and the text start.
 */
package app.comments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme.AppTheme

@Composable
fun SectionIconImageNameComment(
    @DrawableRes imageRes: Int,
    playerName: String,
    playerImage : @Composable () -> Unit,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (iconRef, imageRef, nameRef) = createRefs()

        // At 0.16 the guideline sits 16% in from the start, for example 64 dp on a 400 dp wide
        // row.
        val guidelineStart = createGuidelineFromStart(fraction = 0.16f)

        Image(
            painter = painterResource(id = imageRes),
            contentDescription = "",
            modifier = Modifier
                .size(AppTheme.dimens().iconSize)
                .constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    end.linkTo(guidelineStart)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
            contentScale = ContentScale.Fit
        )
        // With no end link the box keeps its content's own width, so the name's start shifts with
        // whatever playerImage draws.
        Box(modifier = Modifier.constrainAs(imageRef) {
            start.linkTo(iconRef.end, 16.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }) {
            playerImage()
        }

        Text(
            text = playerName,
            modifier = Modifier.constrainAs(nameRef) {
                start.linkTo(imageRef.end, 8.dp)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // Filling the span between the image and the parent end caps the text width, which
                // lets maxLines and Ellipsis cut long names short instead of letting them run past
                // the row.
                width = Dimension.fillToConstraints
            },
            color = AppTheme.colors().tertiary(),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography().bodyText,
        )
    }
}
