/*
 * Shows the user's teams as a vertical list of circular badges so one can be picked as the
 * favourite. FavTeamDrawer waits one second, fades the list in and renders a FavTeamItemDrawer for
 * each team. Each item reports taps through its callback and draws its border and check badge by
 * comparing the shared selectedTeamId state with the team's id. The caller owns that state and
 * must update it in selectedItemId, since neither composable writes it.
 */
package favteam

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.content.IconResourceUtils
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.football.squad.NameFormat
import app.football.squad.Team
import app.theme.AppTheme
import app.theme.MakerTheme
import app.theme.ThemeMode
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import ui.error.ErrorSpacing

/**
 * The teams list must have unique ids because they are the LazyColumn keys. The selected flag is
 * read once per recomposition and applied to every row alike, so it switches the gradient for all
 * items at once.
 */
@Composable
fun FavTeamDrawer(
    teams: List<Team>,
    selectedTeamId: MutableState<String>?,
    selected : MutableState<Boolean>? = null,
    paddingValues: PaddingValues? = null,
    enabled: Boolean = false,
    selectedItemId: (String) -> Unit
) {
    val scope = rememberCoroutineScope()



    val listState = rememberLazyListState()

    // Being remembered, the flag keeps its value across recompositions, so the delay runs only
    // when the drawer first enters composition.
    val isContentReady = remember { mutableStateOf(false) }


    // Show the content after a short delay
    LaunchedEffect(Unit) {
        // The loop body runs once, because it sets the flag that ends the loop. The effect is
        // keyed on Unit, so it runs only when the drawer enters composition.
        while (!isContentReady.value) {
            delay(1.seconds)
            isContentReady.value = true
        }
    }

    AnimatedVisibility(
        visible = isContentReady.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // A null paddingValues falls back to PaddingValues(), which adds no padding.
        Column(
            modifier = Modifier
                .padding(paddingValues ?: PaddingValues())
                .fillMaxSize()
                .background(
                    ErrorSpacing.backgroundColor()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            LazyColumn(
                contentPadding = PaddingValues(horizontal = AppTheme.dimensions().screenPadding),
                state = listState,
            ) {
                // Keying by team id lets rows keep their state when the list reorders. A repeated
                // id makes LazyColumn throw at runtime.
                items(
                    items = teams,
                    key = { it.id }
                ) { team ->
                    FavTeamItemDrawer(
                        team = team,
                        onSelected = { teamId ->
                            selectedItemId(teamId)
                        },
                        maxLines = Int.MAX_VALUE,
                        // This line highlights the currently selected team
                        selectedTeamId = selectedTeamId,
                        selected = selected?.value == true
                    )
                }
            }
        }
    }
}
/**
 * The selected flag only decides whether the gradient ring is painted. The border and check badge
 * depend only on whether selectedTeamId holds this team's id. A null selectedTeamId never matches,
 * so the item draws with no border and no badge.
 */
@Composable
fun FavTeamItemDrawer(
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    team: Team,
    maxLines: Int = Int.MAX_VALUE,
    selectedTeamId: MutableState<String>?,
    onSelected: (String) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            contentAlignment = Alignment.TopEnd
        ) {
            val DesignAccent = MakerTheme.LocalDesignSystem.current
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .clickable {
                        onSelected(team.id)
                    }
                    .border(
                        width = 2.dp,
                        color = if (selectedTeamId?.value == team.id) {
                            DesignAccent.outline.primary
                        } else Color.Transparent,
                        shape = RoundedCornerShape(100.dp)
                    )
                    .rotate(165f)
                    .background(

                        brush = Brush.sweepGradient(
                            colors = if (selected) {
                                // In dark mode the ring sweeps from the brand accent to the
                                // interactive secondary colour. In any other mode it is solid
                                // white. An unselected item gets a transparent ring.
                                if(AppTheme.themeMode() == ThemeMode.DARK) {
                                    listOf(
                                        AppTheme.colors().brand().accent(),
                                        AppTheme.colors()
                                            .interactive().secondary(),
                                    )
                                }else{
                                    listOf(
                                        Color.White,
                                        Color.White,
                                    )

                                }
                            } else listOf(
                                Color.Transparent,
                                Color.Transparent
                            ),
                        ),
                        shape = RoundedCornerShape(96.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {

                // The team's shortDisplayName is passed as the image URL. It is cropped into a
                // 72dp circle inside the 96dp ring, leaving a 12dp band on each side for the
                // gradient.
                ImageLoader.loadGifImage(
                    url = team.shortDisplayName,
                    modifier = Modifier
                        .size(72.dp)
                        .rotate(-165f)
                        .clip(RoundedCornerShape(72.dp))
                    ,
                    contentScale = ContentScale.Crop,
                    placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                    )
            }
            // The badge is a sibling of the ring inside a Box aligned TopEnd, so it overlaps the
            // ring's top-right corner only for the matching team.
            if (selectedTeamId?.value == team.id) {
                Box(
                    modifier = androidx.appcompat.graphics.drawable.a_2.b(
                        24,
                        Modifier.offset(x = (-4).dp, y = 2.dp),
                        androidx.compose.foundation.b_2.a()
                    )
                        .padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {

                    val interactive = androidx.compose.foundation.e.c()
                    // The tint comes from ColorContrast using the background value from the line
                    // above, so the check stays readable on it.
                    val contrastColor = ColorContrast.chooseContrastTextColor(
                        lightColor = AppTheme.colors().interactive().primary(),
                        baseTextColor =  "TEXT_STRONG",
                        bgColor = interactive
                    )
                    Icon(
                        painter = painterResource(
                            IconResourceUtils.getIconResourceId(
                                "check",
                                AppTheme.icons().variant
                            )

                        ),
                        contentDescription = "Check",
                        modifier = Modifier.size(16.dp),
                        tint = contrastColor
                    )
                }

            }
        }
        // An 8dp gap separates the badge from the name, and a 16dp spacer below separates this
        // item from the next row.
        Spacer(Modifier.size(8.dp))
        // The long name format is used, and the drawer passes Int.MAX_VALUE for maxLines. In the
        // drawer the name wraps rather than being ellipsized.
        val teamName = team.getNameFor(NameFormat.LONG)
        Text(
            text = teamName,
            color = androidx.compose.runtime.snapshots.a_2.a(),
            textAlign = TextAlign.Center,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography().label
        )
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
    }
}
