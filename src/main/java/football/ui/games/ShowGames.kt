/*
 * Renders a block of games in one of four layouts chosen by a module key: a carousel of full
 * cards, a carousel of mini cards, or one of two vertical layouts that pair a large card with a
 * short list. ShowGames picks the layout. Each layout composable then picks games from the
 * outstanding, featured and list collections of GamesInfo and hands each game to GamesItemDrawer,
 * GamesMiniItemDrawer or GameTypeList. Click callbacks pass through unchanged to those drawers.
 * Both carousels build the same combined game list and animate their scroll to a chosen game once,
 * when they enter composition.
 */
package football.ui.games

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.GameTypeList
import app.config.Config as AppConfig
import app.content.model.LinkTarget
import app.theme.AppTheme
import app.theme.LocalSpacings
import games.GameSlot
import games.GamesInfo
import games.GamesItem
import kotlinx.coroutines.launch
import matches.modules.ModuleKey

/**
 * Maps the module key to a layout; the caller supplies all data and callbacks, and this function
 * holds no state of its own.
 */
@Composable
fun ShowGames(
    gamesVariant: ModuleKey,
    gamesInfo: GamesInfo,
    config: AppConfig,
    onGameClick: (GamesItem) -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    onStadiumClick: (String) -> Unit,
    onBroadcasterClick: (String) -> Unit,
) {
    // Any key other than the four handled here renders nothing.
    when(gamesVariant) {
        ModuleKey.CARDS -> ShowTypeCard(gamesInfo, config, onGameClick, onStadiumClick,onTicketButtonClicks,onBroadcasterClick)
        // The mini carousel takes only the game click callback, so the stadium, broadcaster and
        // button callbacks go unused in that layout.
        ModuleKey.MINI_CARROUSEL -> ShowTypeMiniCarrousel(gamesInfo,onGameClick)
        ModuleKey.LIST -> ShowTypeList(gamesInfo, config, onGameClick , onStadiumClick,onTicketButtonClicks,onBroadcasterClick)
        ModuleKey.FEATURED -> ShowTypeFeatured(gamesInfo,config,onGameClick,onStadiumClick,onTicketButtonClicks,onBroadcasterClick)
        else -> {}
    }
}

/**
 * Vertical list drawn with GameTypeList that shows at most the first three games it is given; an
 * empty list gives an empty padded column.
 */
@Composable
fun ShowListMatches(
    gamesInfo:List<GamesItem>,
    config: AppConfig,
    onGameClick: (GamesItem) -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    onBroadcasterClick: (String) -> Unit,
){
    Column(modifier = Modifier.padding(horizontal = LocalSpacings.current.size40, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Items from index 3 onward are skipped, so five games show only the first three, each
        // followed by a size40 spacer, the last one included.
        gamesInfo.forEachIndexed { index , item ->
            if(index < 3){
                // isLast is passed as false for every row, the final row shown included.
                GameTypeList(
                    item,
                    isLast = false,
                    config = config,
                    buttonClickActions = onTicketButtonClicks,
                    onGameClick = onGameClick,
                    onBroadcasterClick = onBroadcasterClick
                )
                Spacer(modifier = Modifier.height(LocalSpacings.current.size40))
            }

        }
    }
}

/**
 * Draws one game as a large card with a fixed height of 330dp across the padded width, with the
 * bicolour background turned on, unlike the carousel cards.
 */
@Composable
fun ShowOutstandingMatch(
    gamesItem:GamesItem,
    config: AppConfig,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    onBroadcasterClick: (String) -> Unit,


    ){

    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.padding(horizontal = LocalSpacings.current.size40, vertical = 0.dp)){
        GamesItemDrawer(gamesItem, "",
                true,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(330.dp),null,config,onTicketButtonClicks,onGameClick ,onStadiumClick = onStadiumClick,onBroadcasterClick)
            }



}

@Composable
fun ShowTypeCard(
    gamesInfo: GamesInfo,
    config: AppConfig,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    onBroadcasterClick: (String) -> Unit,
) {
    // The scope and the list state survive recomposition; scrollState is shared by the LazyRow and
    // the scroll effect below.
    val scope = rememberCoroutineScope()
    val scrollState = rememberLazyListState()

    // At most four list games come first, then at most one outstanding game, then at most four
    // featured games, so the carousel holds up to nine cards; a game found in more than one
    // collection appears once for each.
    val combined = gamesInfo.outstanding.take(1) +
        gamesInfo.featured.take(4)
    val landingGameList = gamesInfo.list.take(4) + combined

    // A single game is drawn full width in a plain Row instead of a 315dp carousel card; zero
    // games fall to the LazyRow branch and show an empty row.
    if (landingGameList.size == 1) {
        Row(
            modifier = Modifier.padding(horizontal = LocalSpacings.current.size20,0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            GamesItemDrawer(
                gamesItem = landingGameList.first(),
                monthName = "",
                withBiColorBackground = false,
                modifier = Modifier.fillMaxWidth(),null , config,
                onTicketButtonClicks,onGameClick ,
                onStadiumClick = onStadiumClick,
                onBroadcasterClick
            )
        }
    } else {
        LazyRow(
            state = scrollState,
            contentPadding = PaddingValues(
                horizontal = AppTheme.spacings.size40,
                vertical = 0.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.size20)
        ) {
            items(landingGameList) { item ->
                GamesItemDrawer(
                    gamesItem = item,
                    monthName = "",
                    withBiColorBackground = false,
                    modifier = Modifier.width(315.dp),null , config,
                    onTicketButtonClicks,onGameClick ,
                    onStadiumClick = onStadiumClick,
                    onBroadcasterClick
                )
            }
        }
    }


    // Scrolls to the outstanding game, or else to the first listed game.
    LaunchedEffect("scroll") {
        // The constant key starts this effect once, when the composable enters composition; later
        // changes to gamesInfo do not restart it, so the scroll target comes from the first data
        // shown.
        scope.launch {
            if (gamesInfo.outstanding.isNotEmpty()) {
                // indexOfLast takes the last matching card, and a result of -1 for no match
                // becomes 0; with list [A,B,C,D,E] and outstanding [X], the carousel is
                // [A,B,C,D,X,...] and the scroll goes to index 4.
                val position = landingGameList
                    .indexOfLast { it.id == gamesInfo.outstanding.first().id }
                    .coerceAtLeast(0)
                scrollState.animateScrollToItem(position)
            } else if (gamesInfo.list.isNotEmpty()) {
                    // With no outstanding game, the first list game sits at index 0 unless its id
                    // comes up again among the featured cards, in which case the scroll goes to
                    // that later copy.
                    val position = landingGameList
                        .indexOfLast { it.id == gamesInfo.list.first().id }
                        .coerceAtLeast(0)
                    scrollState.animateScrollToItem(position)
                }
        }
    }
}

/**
 * Vertical layout that shows featured games as a short list above one large card; it renders
 * nothing when there are neither outstanding nor featured games.
 */
@Composable
fun ShowTypeFeatured(
    gamesInfo: GamesInfo,
    config: AppConfig,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    onBroadcasterClick: (String) -> Unit,

) {
        if(gamesInfo.outstanding.isEmpty()){
            if(gamesInfo.featured.isNotEmpty()){
                // Without an outstanding game, the last featured game becomes the large card:
                // featured [A,B,C,D] lists A, B and C and shows D large, while [A,B,C,D,E] lists
                // A, B and C, skips D because ShowListMatches stops at three, and shows E large.
                ShowListMatches(
                    gamesInfo = gamesInfo.featured.dropLast(1),
                    config,
                    onGameClick,
                    onTicketButtonClicks,
                    onBroadcasterClick
                )
                ShowOutstandingMatch(
                     gamesInfo.featured.last(),
                    config,
                    onGameClick,
                    onStadiumClick,
                    onTicketButtonClicks,
                    onBroadcasterClick
                    )
            }
        }else {
            // With an outstanding game, all featured games go to the list, still capped at three,
            // and the first outstanding game becomes the large card below them; each list row
            // already ends with a spacer, so none is added here.
            ShowListMatches(
                gamesInfo = gamesInfo.featured,
                config,
                onGameClick,
                onTicketButtonClicks,
                onBroadcasterClick
            )
            ShowOutstandingMatch(
                gamesInfo.outstanding.first(),
                config,
                onGameClick,
                onStadiumClick,
                onTicketButtonClicks,
                onBroadcasterClick
            )
        }
}

/**
 * Vertical layout that puts a large card above a short list, the reverse order of
 * ShowTypeFeatured; it renders nothing when there are neither outstanding nor list games.
 */
@Composable
fun ShowTypeList(
    gamesInfo: GamesInfo,
    config: AppConfig,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    onBroadcasterClick: (String) -> Unit,

    ) {
    if(gamesInfo.outstanding.isEmpty()){
        if(gamesInfo.list.isNotEmpty()){
            // Without an outstanding game, the first list game becomes the large card and is
            // dropped from the list below, so list [A,B,C,D,E] shows A large, then B, C and D.
            ShowOutstandingMatch(gamesInfo.list.first(),config,onGameClick,onStadiumClick,onTicketButtonClicks,onBroadcasterClick)
            Spacer(modifier = Modifier.height(LocalSpacings.current.size40))
            ShowListMatches(gamesInfo.list.drop(1),config,onGameClick,onTicketButtonClicks,onBroadcasterClick)

        }

    } else{
        // With an outstanding game, that game takes the large card and the list games follow below
        // it, at most the first three.
        ShowOutstandingMatch(
            gamesInfo.outstanding.first(),
            config,
            onGameClick,
            onStadiumClick,
            onTicketButtonClicks,
            onBroadcasterClick
        )
        Spacer(modifier = Modifier.height(LocalSpacings.current.size40))
        ShowListMatches(
            gamesInfo.list,
            config,
            onGameClick,
            onTicketButtonClicks,
            onBroadcasterClick
            )
    }

}

/**
 * Carousel of compact cards, 84dp high, that report only game clicks.
 */
@Composable
fun ShowTypeMiniCarrousel(
    gamesInfo: GamesInfo,
    onGameClick: (GamesItem) -> Unit,
){
    val scope = rememberCoroutineScope()
    val scrollState = rememberLazyListState()

    // Same combined list as in ShowTypeCard: up to four list games, then one outstanding game,
    // then up to four featured games.
    val combined = gamesInfo.outstanding.take(1) +
        gamesInfo.featured.take(4)
    val landingGameList = gamesInfo.list.take(4) + combined

    // A single game is drawn full width with variant 0; two or more games use variant 1 cards,
    // whose width GamesMiniItemDrawer decides.
    if (landingGameList.size == 1) {
        Row(
            modifier = Modifier.padding(horizontal = LocalSpacings.current.size20,0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            GamesMiniItemDrawer(
                variant = 0,
                gamesItem = landingGameList.first(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(84.dp),
                onGameClick =  onGameClick
            )
        }
    } else {
        LazyRow(
            state = scrollState,
            contentPadding = PaddingValues(
                horizontal = AppTheme.spacings.size40,
                vertical = 0.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.size20)
        ) {
            items(landingGameList) { item ->
                GamesMiniItemDrawer(
                    variant = 1,
                    gamesItem = item,
                    modifier = Modifier.height(84.dp),
                    onGameClick =  onGameClick
                )
            }
        }
    }


    // Scrolls to the outstanding game, or else to the first listed game.
    LaunchedEffect("scroll") {
        // Runs once, when the composable enters composition, like the card carousel, and finds its
        // target by the same indexOfLast rule, with an unmatched id falling back to index 0.
        scope.launch {
            if (gamesInfo.outstanding.isNotEmpty()) {
                val position = landingGameList
                    .indexOfLast { it.id == gamesInfo.outstanding.first().id }
                    .coerceAtLeast(0)
                scrollState.animateScrollToItem(position)
            } else if (gamesInfo.list.isNotEmpty()) {
                val position = landingGameList
                    .indexOfLast { it.id == gamesInfo.list.first().id }
                    .coerceAtLeast(0)
                scrollState.animateScrollToItem(position)
            }
        }
    }
}
