/*
 * Draws a fixed 120 dp player header: a club shield at the left, the name, surname and position
 * stacked beside it, a shirt number near the right edge and a photo between the text and the
 * number. ConstraintLayout ties the pieces together. The text column is bounded by the shield on
 * its start side and by the photo on its end side, so the photo's placement decides how wide the
 * names may grow. The second composable forwards every argument unchanged to the first.
 */
package player.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.content.ImageLoader
import app.content.getPlaceholderShieldByTheme
import app.format.parseHexColor
import app.theme.AppTheme
import app.theme.AppTheme as Theme

/**
 * Missing photo, shield and number become empty strings before they are drawn. A null background
 * becomes black, and a null number color falls back to white.
 */
@Composable
fun PlayerDetailStickyHeaderDrawerA(
    name: String,
    surname: String,
    position: String,
    photo: String?,
    shield: String?,
    nameColor: Color,
    surnameColor: Color,
    positionColor: Color,
    backgroundColor: Color?,
    placeholder: Int,
    number: String? = null,
    color: String? = null,
    noneTeamNameTextStyle: TextStyle = Theme.typography.title30
) {
    ConstraintLayout(
        modifier = Modifier
            .background(backgroundColor ?: Color.Black)
            .height(120.dp)
            .fillMaxWidth()
    ) {
        // The shield and the name both hang from this guideline, so their top edges line up at the
        // theme's offset rather than at the parent's top.
        val topConstraint = createGuidelineFromTop(AppTheme.dimensions.headerGuidelineTop)
        // All six references are created up front so that constraints can point at views composed
        // later. For example, the name links to photoRef before the photo is emitted.
        val (nameRef, positionRef, photoRef, shieldRef, surnameRef, numberRef) = createRefs()

        ImageLoader.loadGifImage(
            shield ?: "",
            modifier =
                Modifier
                    .size(60.dp)
                    .constrainAs(shieldRef) {
                        top.linkTo(topConstraint)
                        // A 24 dp start margin, the 60 dp shield and the 8 dp gap put the text
                        // column's start at 92 dp from the parent start.
                        start.linkTo(parent.start, margin = 24.dp)
                    },
            contentScale = ContentScale.Inside,
            placeholder = getPlaceholderShieldByTheme(),
            alignment = Alignment.TopCenter
        )

        Text(
            modifier =
                Modifier
                    .constrainAs(nameRef) {
                        top.linkTo(topConstraint)
                        start.linkTo(shieldRef.end, margin = 8.dp)
                        // Because the end is tied to the photo's start and the width fills the
                        // constraints, the name gets exactly the gap between the shield and the
                        // photo. Longer names are cut to one line with an ellipsis.
                        end.linkTo(photoRef.start, margin = 8.dp)

                        width =
                            Dimension
                                .fillToConstraints

                        // An empty name is set to Gone and collapses. The surname, which links to
                        // the name's bottom, then moves up to where the name would start.
                        visibility =
                            if (name.isNotEmpty()) {
                                Visibility
                                    .Visible
                            } else {
                                Visibility
                                    .Gone
                            }
                    },

            text = name.uppercase(),

            color = nameColor,

            textAlign =
                TextAlign
                    .Start,

            overflow =
                TextOverflow
                    .Ellipsis,

            style = AppTheme.typography.headerName,
            maxLines = 1
        )

        // The surname is given zIndex 1, so it draws above siblings such as the photo wherever
        // they overlap.
        Text(
            modifier =
                Modifier
                    .zIndex(1f)
                    .constrainAs(surnameRef) {
                        top.linkTo(nameRef.bottom)
                        start.linkTo(shieldRef.end, margin = 8.dp)
                        end.linkTo(photoRef.start, margin = 8.dp)

                        width =
                            Dimension
                                .fillToConstraints
                    },

            text = surname.uppercase(),

            color = surnameColor,

            textAlign =
                TextAlign
                    .Start,

            overflow =
                TextOverflow
                    .Ellipsis,

            style = noneTeamNameTextStyle,

            maxLines = 1
        )

        Text(
            modifier =
                Modifier
                    .constrainAs(positionRef) {
                        // The position sits 4 dp under the surname. It has no end constraint and
                        // no ellipsis, so unlike the name and surname it is not bounded by the
                        // photo.
                        top.linkTo(surnameRef.bottom, margin = 4.dp)
                        start.linkTo(shieldRef.end, margin = 8.dp)
                    },

            text = position.uppercase(),

            color = positionColor,

            textAlign =
                TextAlign
                    .Start,

            style = AppTheme.typography.headerPosition
        )

        Text(
            modifier =
                Modifier
                    .constrainAs(numberRef) {
                        // Linking both the bottom and the top to the parent centres the number
                        // vertically. The unbounded wrapContentHeight lets a tall headerNumber
                        // style measure beyond the 120 dp height.
                        bottom.linkTo(parent.bottom)
                        top.linkTo(parent.top)
                        // The number's end sits 12 dp from the parent end, while the photo's end
                        // sits 42 dp from it. A number wider than 30 dp therefore reaches into the
                        // photo's area.
                        end.linkTo(parent.end, margin = 12.dp)
                    }
                    .wrapContentHeight(unbounded = true),

            text = number?.uppercase() ?: "",

            color =
                color?.let { parseHexColor(it) } ?: Color.White,

            textAlign =
                TextAlign
                    .End,

            style = AppTheme.typography.headerNumber
        )

        ImageLoader.loadGifImage(
            photo ?: "",
            modifier =
                Modifier
                    .width(90.dp)
                    .constrainAs(photoRef) {
                        // The photo starts 12 dp from the top and runs to the bottom, so with
                        // fillToConstraints it is 90 × 108 dp. Crop fills that box, and TopCenter
                        // keeps the top of the image visible.
                        top.linkTo(parent.top, margin = 12.dp)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end, margin = 42.dp)

                        height =
                            Dimension
                                .fillToConstraints
                    },
            contentScale = ContentScale.Crop,
            placeholder = placeholder,
            alignment = Alignment.TopCenter
        )
    }
}

/** The sticky header A of the player page ([PlayerDetailStickyHeaderDrawerA]) under the name the page calls it. */
@Composable
fun PlayerDetailStickyHeader(
    name: String,
    surname: String,
    position: String,
    photo: String?,
    shield: String?,
    nameColor: Color,
    surnameColor: Color,
    positionColor: Color,
    backgroundColor: Color?,
    placeholder: Int,
    number: String? = null,
    color: String? = null,
    noneTeamNameTextStyle: TextStyle = Theme.typography.title30
) = PlayerDetailStickyHeaderDrawerA(
    name, surname, position, photo, shield, nameColor, surnameColor, positionColor, backgroundColor, placeholder,
    number, color, noneTeamNameTextStyle
)
