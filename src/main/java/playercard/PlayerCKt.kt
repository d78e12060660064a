/*
 * Draws a tappable player card: a single-line position label above a portrait 9:16 picture, with
 * the shirt number and name over a color band that fades in at the bottom. Size and colors come
 * from composition locals read while composing: screen width from LocalConfiguration, card fill
 * from LocalPlayerColor, corner radius from LocalBrandConfig, and the rest from AppTheme. The
 * picture URL is picked by a three-step fallback, and one display title feeds both the image
 * description and the name line. Taps on the card or the picture hand the player back through
 * onPlayerClick.
 */
package playercard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.model.WallpaperSize
import app.content.showBiColorBackgroundPeltaVio
import app.football.squad.Player as Player2
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import app.theme.MakerTheme.LocalBrandConfig
import app.theme.ThemeMode
import app.ui.components.CustomCard
import allplayers.getPlayerPosition
import data.format.displayTitle
import image.ImageWidget
import palette.LocalPlayerColors as LocalPlayerColor
import app.theme.AppColors
import com.weldaria.maker.common.R

/**
 * Holds no state: everything shown is recomputed from the player and the current locals on each
 * recomposition, and the callback receives the same player instance that was passed in.
 */
@Composable
fun PlayerC(
    player: Player2,
    onPlayerClick: (Player2) -> Unit
) {

    val shape =  RoundedCornerShape(LocalBrandConfig.current.a.e())
    val theme = AppTheme

    // The non-null assertion means a LocalPlayerColor provider without a backgroundColor makes
    // this composable throw while composing, so callers must supply one.
    val teamColorTeam1 = LocalPlayerColor.current.backgroundColor!!

    // The team color fills the card behind the position label; the picture box below it is as wide
    // as the card, so it covers most of the rest.
    val colors = CardDefaults.cardColors(
        containerColor = teamColorTeam1
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // The width is 45% of the screen width in dp, so a 400dp screen gives a 180dp card.
        CustomCard(
            modifier = Modifier
                .width((LocalConfiguration.current.screenWidthDp * 0.45).dp)
                .clickable{onPlayerClick(player)},
            colors = colors,
            shape = shape,
            true
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            )
            {



                // The position is uppercased and held to one line, ending in an ellipsis when it
                // is wider than the card.
                Text(
                    modifier = Modifier.padding(
                        start = theme.dimens.horizontal,
                        top = theme.dimens.vertical,
                        bottom = theme.dimens.vertical
                    ),
                    text = getPlayerPosition(player).uppercase(),
                    color = AppColors.colors.o!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = theme.typography.text10bUppercase,

                    )

                // This box has the card's 45% width and a 9:16 ratio, so the 180dp example is
                // 320dp tall; it has its own click handler that calls the same callback.
                Box(
                    modifier = Modifier
                        .width((LocalConfiguration.current.screenWidthDp * 0.45).dp)
                        .aspectRatio(9f / 16f)
                        .clickable { onPlayerClick(player) }
                ) {

                    // Drawn first, so the Box stacks it beneath the picture and the gradient.
                    showBiColorBackgroundPeltaVio()

                    // Image source falls back in order: the player's own image, then the image on
                    // playerName, then imageMainUrl. A null playerName skips the second check.
                    val urlPlayer = when {
                        player.image.url.isNotEmpty() ->
                            resolveImageUrlForSize(player.image, WallpaperSize.LARGE)

                        // A playerName whose image URL is empty also falls through, and
                        // imageMainUrl is then used as is, without size resolution.
                        player.playerName?.image?.url?.isNotEmpty() == true ->
                            resolveImageUrlForSize(player.playerName!!.image, WallpaperSize.LARGE)

                        else ->
                            player.imageMainUrl
                    }

                    // Reused as the picture's content description and, uppercased, as the visible
                    // name.
                    val playerImage2 = displayTitle(player)

                    // Both placeholder arguments get the same painter, chosen only by whether
                    // theme.mode is LIGHT; the picture is cropped from the top center to fill the
                    // width, and only its bottom corners are rounded.
                    ImageWidget(
                        imageUrl = urlPlayer,
                        contentDescription = playerImage2,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(9f / 16f)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 0.dp,
                                    bottomStart = theme.shapes.a.c(),
                                    bottomEnd = theme.shapes.a.c()
                                )
                            ),
                        placeholderLight = if (theme.mode == ThemeMode.LIGHT)
                            painterResource(R.drawable.placeholder_player_dark)
                        else
                            painterResource(R.drawable.placeholder_player_ligth),
                        placeholderDark = if (theme.mode == ThemeMode.LIGHT)
                            painterResource(R.drawable.placeholder_player_dark)
                        else
                            painterResource(R.drawable.placeholder_player_ligth),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.Crop
                    )


                    // Any mode other than DARK takes the second branch.
                    val containerColor = if (theme.mode == ThemeMode.DARK)
                        theme.colors.l().b()
                    else
                        theme.colors.l().n()


                    // --- Gradiente personalizado ---
                    val gradient = Brush.verticalGradient(
                        0.3f to containerColor.copy(alpha = 0f),       // Transparente arriba
                        0.6f to containerColor.copy(alpha = 0.4f),     // Semi opaco
                        0.9f to containerColor                         // Sólido abajo
                    )

                    // Fills the whole picture box, so the gradient stops are fractions of its
                    // height: at 320dp the band is clear down to 96dp, reaches 40% opacity at
                    // 192dp and is solid from 288dp. The text color comes from onColor on the
                    // solid containerColor, not on the part-transparent blend behind the text.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(brush = gradient)
                    ) {

                        // --- Texto encima del gradiente ---
                        Column(
                            modifier = Modifier
                                .padding(
                                    start = theme.dimens.horizontal,
                                    end = theme.dimens.horizontal,
                                    bottom = theme.dimens.vertical
                                )
                                .align(Alignment.BottomStart),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        )
                        {

                            // Number and name are drawn in the tone that reads on the band.
                            // Both -1 and 0 mean no shirt number, so the number line is left out
                            // and the name sits alone at the bottom.
                            if (player.shirtNumber != -1 && player.shirtNumber != 0) {
                                Text(
                                    text = player.shirtNumber.toString(),
                                    color = theme.colors.onColor(containerColor),
                                    style = theme.typography.title30

                                )
                            }


                            // --- Nombre del jugador ---
                            Text(
                                text = displayTitle(player).uppercase(),
                                color = theme.colors.onColor(containerColor),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = theme.typography.body10
                            )
                        }
                    }
                }
            }
        }
    }
}
