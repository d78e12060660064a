/*
 * Renders a fading-in, vertically scrolling drawer of players and the circular, selectable cell
 * that each player is drawn in. RentaDorDrawer waits for a delayed visibility flag and then hands
 * the players map to RentaDorListContent, which fills a LazyColumn. Each cell, RentaDorItemDrawer,
 * reads a shared MutableState holding the selected player id to draw its border and check badge.
 * It reports taps through a callback with the player's id and never writes that state itself, and
 * the second RentaDorItemDrawer overload only renames its parameters and forwards them.
 */
package rentador

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.model.WallpaperSize
import app.football.squad.NameFormat
import app.football.squad.Player as Player2
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import app.theme.AppTheme as Theme
import app.theme.ThemeMode
import ui.error.ErrorSpacing
import app.content.ColorContrast
import app.format.colorToHexString
import app.content.IconResourceUtils
import app.content.PlaceholderUtils
import app.content.ImageLoader
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Shows the player list inside a full-size column that is padded by paddingValues, or by zero when
 * that is null, and painted with the error-spacing background colour.
 */
@Composable
fun RentaDorDrawer(
    players: Map<String, List<Player2>>,
    playersList: List<Player2>,
    selectedId: MutableState<String>?,
    selected: MutableState<Boolean>? = null,
    paddingValues: PaddingValues?,
    highlighted: Boolean = false,
    onSelectedPlayer: (playerId: String) -> Unit
) {
    // Starts false, so nothing is composed on the first frames and the list appears only once the
    // effect below flips it.
    val visible = remember { mutableStateOf(false) }

    rememberCoroutineScope()

    // Remembered here so that the scroll position survives recomposition while the list stays
    // visible.
    val lazyListState = rememberLazyListState()

    // Reveals the list after a one second delay
    LaunchedEffect(Unit) {
        // The flag is set inside the first pass, so the loop body runs once and the effect ends
        // after that single one-second wait.
        while (!visible.value) {
            delay(1.seconds)
            visible.value = true
        }
    }


    // The fade-in plays when the flag turns true; the fade-out would play only if the flag went
    // back to false.
    AnimatedVisibility(
        visible.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {

        Column(
            Modifier
                .fillMaxSize()
                .padding(paddingValues ?: PaddingValues(0.dp))
                .background(ErrorSpacing.backgroundColor())
                ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Horizontal content padding comes from the theme, with no vertical padding.
            LazyColumn(
                state = lazyListState,
                contentPadding = PaddingValues(AppTheme.dimensions.horizontalPadding, 0.dp)
            ) {
                // RentaDorListContent returns a block that is invoked with this LazyListScope as
                // its argument, so the items it emits land in this LazyColumn; only the grouped
                // players map is passed on to it.
                RentaDorListContent(players, selectedId, selected, onSelectedPlayer)(this)
            }

        }
    }

}

/**
 * Draws one player as a 96 dp round cell with the shirt number, the name and, optionally, the team
 * name below it.
 */
@Composable
fun RentaDorItemDrawer(
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    player: Player2,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = Theme.typography.body10,
    showTeam: Boolean = false,
    selectedId: MutableState<String>?,
    onSelected: (playerId: String) -> Unit
) {

    // The accent-coloured ring shows only when the shared id equals this player's id; every other
    // cell gets a transparent border.
    val bgColor: Color =
    if (selectedId?.value == player.id) {
        Theme.colors.accent().primary()
    } else {
        Color.Transparent
    }

    Column (
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ){

        Box(contentAlignment = Alignment.TopEnd) {

            // The selected parameter is separate from selectedId: it picks the fill. Dark theme
            // gives a sweep from the gradient start colour to the surface container colour, light
            // theme gives plain white, and an unselected cell gets no visible fill.
            val gradient = if (selected) {
                if (AppTheme.themeMode() == ThemeMode.DARK) {
                    Brush.sweepGradient(listOf(AppTheme.colors.gradient().start(), AppTheme.colors.surface().container()))
                } else {
                    Brush.sweepGradient(listOf(Color.White, Color.White))
                }
            } else {
                Brush.sweepGradient(listOf(Color.Transparent, Color.Transparent))
            }

            // clickable comes before border and rotate, so taps anywhere in the 96 dp square call
            // onSelected. The rotation also turns the sweep gradient, and the image below rotates
            // by -165 so that the net turn is 0 and it appears upright.
            Box(
                Modifier
                    .size(96.dp)
                    .clickable {
                        onSelected(player.id)
                    }
                    .border(2.dp, bgColor, RoundedCornerShape(100.dp))
                    .rotate(165f)
                    .background(gradient,
                        RoundedCornerShape(96.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {

                // The image URL falls back in order: player.image at MEDIUM size, then
                // player.imageMainUrl.
                val logo = resolveImageUrlForSize(player.image, WallpaperSize.MEDIUM).ifEmpty {
                    player.imageMainUrl
                }
                // At 72 dp inside 96 dp, the image leaves a 12 dp ring on each side, (96 - 72) /
                // 2, where the gradient and the border show through.
                ImageLoader.loadGifImage(
                    url = logo,
                    modifier = Modifier
                        .size(72.dp)
                        .rotate(-165f)
                        .clip(RoundedCornerShape(72.dp))
                        .background(if (selected) Color.Transparent else Theme.colors.surface().container()),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop,
                    placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                )
            }

            // The check badge sits in the top-end corner of the outer Box, nudged 4 dp inward and
            // 2 dp down, and appears only for the selected id.
            if (selectedId?.value == player.id) {

                Box(
                    modifier = Modifier
                        .offset((-4).dp, 2.dp)
                        .background(AppTheme.colors.surface().emphasis(), RoundedCornerShape(24.dp))
                        .padding(4.dp),
                    contentAlignment = Alignment.Center,

                    ) {
                    // The tint is chosen for contrast against the emphasis surface, which is
                    // passed both as a Color and as a hex string.
                    Icon(
                        painter = painterResource(
                            IconResourceUtils.getIconResourceId(
                                "check",
                                AppTheme.icons.type
                            )
                        ),
                        contentDescription = "Check",
                        modifier = Modifier.size(16.dp),
                        tint = ColorContrast.chooseContrastTextColor(
                            lightColor = AppTheme.colors.surface().emphasis(),
                            baseTextColor = "TEXT_STRONG",
                            bgColor = AppTheme.colors.surface().emphasis().colorToHexString()
                        )
                    )
                }
            }
        }

        Spacer(Modifier.height(8.dp))

        // A shirt number of -1 hides the number line entirely.
        if(player.shirtNumber != -1) {
            Text(
                text = player.shirtNumber.toString(),
                color = LocalContentColor.current,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body10b
            )
        }

        player.name
            .let {
                // Falls back to the nickname when the name is empty.
                it.ifEmpty { player.nickname }
            }
            .let {
                // With the default maxLines of Int.MAX_VALUE the name wraps freely; a smaller cap
                // ellipsizes the overflow.
                Text(
                    text = it,
                    color = LocalContentColor.current,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = style
                )
            }

        if(showTeam) {
            val team = player.team
            // Tries the SHORT, REGULAR and LONG forms in that order and keeps the first one that
            // is neither null nor empty. For example, an empty short form and a non-empty regular
            // form show the regular form, and a null team yields an empty string.
            Text(
                text = listOf(
                    NameFormat.SHORT, NameFormat.REGULAR, NameFormat.LONG
                ).map {  formatType ->
                    team?.getNameFor(formatType)
                }.firstOrNull { it.isNullOrEmpty().not() } ?: "",
                color = LocalContentColor.current,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = AppTheme.typography.body10
            )

            // This bottom gap is added only when the team line is shown.
            Spacer(Modifier.height(8.dp))

        }

    }

}

/**
 * [RentaDorItemDrawer] in the form the comparator's player lists call it: [roundedLabel] marks the
 * cell selected, [rank] caps the name's lines, [textStyle] styles it, [isFrameless] shows the
 * team, and [onItemClicked] hears the id of the clicked player ([selection] holds the chosen one).
 */
@Composable
fun RentaDorItemDrawer(
    player: Player2,
    modifier: Modifier = Modifier,
    roundedLabel: Boolean,
    rank: Int,
    textStyle: TextStyle,
    isFrameless: Boolean,
    selection: MutableState<String>?,
    onItemClicked: (playerId: String) -> Unit
) = RentaDorItemDrawer(
    modifier = modifier,
    selected = roundedLabel,
    player = player,
    maxLines = rank,
    style = textStyle,
    showTeam = isFrameless,
    selectedId = selection,
    onSelected = onItemClicked
)
