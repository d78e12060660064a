/*
 * Draws a 150dp-high player header as a ConstraintLayout. A top guideline from the theme places
 * both the club logo and the name line. Name, surname and position stack in a column whose width
 * is the gap between the logo's end and the photo's start. A black backdrop stretches down to the
 * bottom of the position text, a large jersey number sits against the photo's start edge, and the
 * photo is pinned to the right. Null image URLs are passed on as empty strings, each with a
 * placeholder.
 */
package player.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.format.parseHexColor
import app.theme.AppTheme
import app.theme.MakerTheme

/**
 * Header sticky della pagina dettaglio calciatore.
 *
 * Mostra logo club, nome/cognome del calciatore, ruolo e immagine del profilo.
 * Può includere anche il numero di maglia se fornito.
 *
 * @param name Nome del calciatore.
 * @param surname Cognome del calciatore.
 * @param clubLogoUrl URL del logo del club.
 * @param photoUrl URL della foto del calciatore.
 * @param number Numero di maglia (opzionale).
 */
@Composable
fun PlayerDetailStickyHeaderDrawerB(
    name: String,
    surname: String,
    nameStyle: TextStyle = MakerTheme.typography.title10,
    position: String,
    photoUrl: String?,
    clubLogoUrl: String?,
    nameColor: Color,
    surnameColor: Color,
    positionColor: Color,
    placeholderImage: Int,
    imageShape: Shape,
    number: String? = null,
    numberColor: String? = null,
    imageWidth: Dp = 90.dp,  // larghezza della foto
    imageHeight: Dp = 120.dp  // altezza della foto
) {
    // The height is fixed at 150dp and does not follow imageHeight, so the backdrop, the number
    // and the photo must all fit inside it.
    ConstraintLayout(
        Modifier
            .background(Color.Transparent)
            .height(
               150.dp
            )
            .fillMaxWidth()
    ) {
        // Destructuring assigns the seven references by position. The names are just labels used
        // by the constrainAs blocks below.
        val (
            txtName,
            txtPosition,
            photo,
            logo,
            txtSurname,
            container,
            txtNumber
        ) = createRefs()

        // This guideline is the shared top line for the logo and the name, and through the name
        // also for the surname and the photo.
        val headerTop = createGuidelineFromTop(AppTheme.dimensions.guidelineTop)

        // The bottom is tied to txtPosition.bottom, so the black area grows and shrinks with the
        // text column. The 14dp bottom padding on the position text is part of its measured box,
        // so the black area extends that far below the visible letters.
        Box(
            modifier = Modifier
                .background(Color.Black)
                .constrainAs(container) {
                    top.linkTo(parent.top)
                    bottom.linkTo(txtPosition.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
        )

        // The logo is a 60dp square, 24dp from the left edge. With ContentScale.Inside, a small
        // image is not enlarged and a large one is shrunk to fit.
        ImageLoader.loadGifImage(
            url = clubLogoUrl ?: "",
            modifier = Modifier
                .size(60.dp)
                .constrainAs(logo) {
                    start.linkTo(parent.start, 24.dp)
                    top.linkTo(headerTop)
                },
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            contentScale = ContentScale.Inside,
            alignment = Alignment.TopCenter
        )


        Text(
            modifier = Modifier
                .constrainAs(txtName) {
                    start.linkTo(logo.end, 8.dp)
                    end.linkTo(photo.start, 8.dp)
                    top.linkTo(headerTop)
                    width = Dimension.fillToConstraints
                    // An empty name is marked Gone, and ConstraintLayout collapses it to zero
                    // size. The surname, linked to its bottom, then rises to the guideline.
                    visibility = if (name.isNotEmpty()) Visibility.Visible else Visibility.Gone
                },
            text = name.uppercase(),
            textAlign = TextAlign.Start,
            color = nameColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.title50
        )

        // zIndex 1f draws the surname above siblings without a zIndex where they overlap. Its end
        // touches the photo's start with no margin, unlike the name's 8dp gap.
        Text(
            modifier = Modifier
                .zIndex(1f)
                .constrainAs(txtSurname) {
                start.linkTo(logo.end, 8.dp)
                top.linkTo(txtName.bottom)
                    end.linkTo(photo.start)
                width = Dimension.fillToConstraints

            },
            text = surname.uppercase(),
            textAlign = TextAlign.Start,
            style = nameStyle,
            maxLines = 1, // Imposta il numero massimo di linee a 1
            overflow = TextOverflow.Ellipsis, // Mostra "..." alla fine del testo
            color = surnameColor
        )

        // With no end constraint, the position keeps its natural width and is neither clipped to
        // the column nor ellipsized.
        Text(
            modifier = Modifier.padding(bottom = 14.dp).constrainAs(txtPosition) {
                start.linkTo(logo.end, 8.dp)
                top.linkTo(txtSurname.bottom, 4.dp)
            },
            text = position.uppercase(),
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body20,
            color = positionColor
        )

        // offset shifts only the drawing, 14dp to the right, over the photo's edge, while layout
        // still uses the unshifted bounds. A null number renders as empty text, and a missing
        // colour falls back to white.
        Text(
            modifier = Modifier.offset(x=14.dp).constrainAs(txtNumber){
                end.linkTo(photo.start)
                bottom.linkTo(parent.bottom, 20.dp)
                height = Dimension.Companion.fillToConstraints
            },
            text = number?.uppercase() ?: "",
            textAlign = TextAlign.Center,
            style = AppTheme.typography.number112, // Set a specific style for the number
            color = numberColor?.let { parseHexColor(it) } ?: Color.White // Set a specific color for the number
        )

        // The top is aligned with the name's top, and the right side is 12dp from the edge. Crop
        // with TopCenter fills the default 90x120dp box and trims only the bottom or the sides,
        // never the top of the picture.
        ImageLoader.loadGifImage(
                url = photoUrl ?: "",
                modifier = Modifier
                    .width(imageWidth)
                    .height(imageHeight)
                    .clip(imageShape)
                    .constrainAs(photo) {
                        top.linkTo(txtName.top)
                        end.linkTo(parent.end, 12.dp)
                    },
                placeholder = placeholderImage,
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
    }

}
