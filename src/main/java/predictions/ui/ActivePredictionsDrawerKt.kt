/*
 * Renders the active predictions module in Compose. ActivePredictionsDrawer reads the state's
 * Async result: it passes a non-empty list to PredictionListDrawer or reports a placeholder
 * through its callback, and it adds a progress bar while the state is loading.
 * PredictionListDrawer shows either one full-width card, or a horizontal pager of cards with a
 * page indicator, where each card is 80% of the screen width. PredictionDrawer draws each card:
 * two overlapping team shields, a title and subtitle that come from the reward when it has them,
 * an optional reward image, and an action button. Every card's button calls the same
 * onPredictionClick, and the prediction itself is not passed to it.
 */
package predictions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.model.WallpaperSize
import app.async.Async
import app.format.resolveImageUrlForSize
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.predictions.ActivePredictionsState
import app.state.Placeholder
import app.theme.AppTheme
import app.theme.LocalSpacings
import app.ui.components.ActionButton
import app.ui.components.CustomCard
import app.ui.components.ProgressBarModule
import app.ui.components.indicators.ProvideIndicatorsColors as ProvideSliderStyle
import app.ui.components.indicators.SliderKind
import predictions.Prediction
import predictions.PredictionList

/**
 * A null state draws nothing and never calls isErrorOrEmptyModule. The placeholder callback lets
 * the caller draw the empty or failure view itself.
 */
@Composable
fun ActivePredictionsDrawer(
    state: ActivePredictionsState?,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onPredictionClick: () -> Unit
) {
    if (state != null) {
        // Success and Failure are the branches handled here. The loading indicator below is driven
        // by state.isLoading, not by the Async value.
        when (val predictionsDataState = state.predictions) {
            is Async.Success -> {
                // A Success with null data draws nothing and reports no placeholder.
                predictionsDataState.data?.let {
                    // Only a list with at least one prediction reaches PredictionListDrawer, so
                    // its zero-size case is never hit from here.
                    if (it.data.isNotEmpty()) {
                        PredictionListDrawer(
                            predictionList = it,
                            onPredictionClick = onPredictionClick
                        )
                    } else {
                        // An empty Success list is reported as Placeholder.Empty, and the caller
                        // decides what to show.
                        isErrorOrEmptyModule(Placeholder.Empty)
                    }
                }
            }

            is Async.Failure -> {
                isErrorOrEmptyModule(Placeholder.Loading)
            }
        }
        // This check runs after the when, so the progress bar can appear alongside a drawn list or
        // a reported placeholder.
        if (state.isLoading) {
            ProgressBarModule()
        }
    }
}

/**
 * Draws one prediction card. singlePrediction picks full width, or a fixed width that matches the
 * pager's page size.
 */
@Composable
fun PredictionDrawer(
    modifier: Modifier,
    prediction: Prediction,
    singlePrediction: Boolean,
    onClick: () -> Unit

) {

    CustomCard(
        modifier = modifier
            .wrapContentHeight()
            .then(
                if (singlePrediction) {
                    Modifier.fillMaxWidth()
                } else {
                    // 80% of the screen width in dp. For example, a 360dp screen gives 288dp, the
                    // same value PredictionListDrawer uses as PageSize.Fixed, so one card fills
                    // one page.
                    Modifier.width((LocalConfiguration.current.screenWidthDp * 0.8).dp)
                }
            ),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.surface().secondary() // card color from palette
        ),
        shape = RoundedCornerShape(
            AppTheme.shapes.medium.radius()
        ),
        enableBorders = true,
        content = {

            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Sections stack top to bottom: logos, title, optional subtitle, optional image, a
                // 16dp spacer, then the button.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Team Logos Section
                    Row(
                        modifier = Modifier
                            .height(80.dp)
                            .padding(top = 16.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Home Team Logo
                        Box(
                            modifier = Modifier
                                .zIndex(2f)
                                .width(48.dp)
                                .height(48.dp)
                                .background(AppTheme.colors.surface().primary(), RoundedCornerShape(40.dp))
                                .padding(4.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // A missing game, team or shield falls back to an empty URL rather
                            // than skipping the image. The themed placeholder is supplied for the
                            // loader.
                            val homeTeamLogo = prediction.game?.homeTeam?.shield ?: ""

                            // The enclosing box has zIndex 2, so where the away box (shifted 12dp
                            // left) overlaps it, the home logo is drawn on top. The 48dp box minus
                            // 4dp padding on each side leaves exactly the 40dp image size.
                            ImageLoader.loadGifImage(
                                url = homeTeamLogo,
                                modifier = Modifier
                                    .zIndex(1f)
                                    .width(40.dp)
                                    .height(40.dp)
                                    .padding(AppTheme.spacings.size10)
                                    .aspectRatio(1f),
                                contentScale = ContentScale.Crop,
                                placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                                alignment = Alignment.TopCenter
                            )
                        }

                        // Away Team Logo, overlapping the home team logo
                        Box(
                            modifier = Modifier
                                .width(48.dp)
                                .height(48.dp)
                                .offset(x = (-12).dp)
                                .background(AppTheme.colors.surface().primary(), RoundedCornerShape(40.dp))
                                .padding(4.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Same empty-URL fallback as the home logo. This box has no zIndex, so
                            // it sits under the home logo where the two overlap.
                            val awayTeamLogo = prediction.game?.awayTeam?.shield ?: ""
                            ImageLoader.loadGifImage(
                                url = awayTeamLogo,
                                modifier = Modifier
                                    .width(40.dp)
                                    .height(40.dp)
                                    .padding(AppTheme.spacings.size10)
                                    .aspectRatio(1f),
                                contentScale = ContentScale.Crop,
                                placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                                alignment = Alignment.TopCenter
                            )

                        }
                    }

                    // Title Section
                    val reward = prediction.reward
                    // The reward's title wins only when it is non-null and non-empty. For example,
                    // a reward title of "" falls back to prediction.incentiveTitle.
                    val titleText = when {
                        reward?.incentiveTitle != null && reward.incentiveTitle.isNotEmpty() -> reward.incentiveTitle
                        else -> prediction.incentiveTitle
                    }
                    Text(
                        text = titleText,
                        style = AppTheme.typography.title,
                        color = AppTheme.colors.content().primary(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    // Subtitle Section
                    val reward2 = prediction.reward
                    // Same rule for the subtitle. The !! in the else branch is reached only when
                    // isNullOrEmpty returned false, which means reward2 and its subtitle are both
                    // non-null.
                    val subtitleText = when {
                        reward2?.incentiveSubtitle.isNullOrEmpty() -> prediction.incentiveSubtitle
                        else -> reward2?.incentiveSubtitle!!
                    }
                    // When both subtitle sources are empty, the Text and its 8dp top and 10dp
                    // bottom padding are left out entirely.
                    if (subtitleText.isNotEmpty())
                        Text(
                            text = subtitleText,
                            style = AppTheme.typography.caption,
                            color = AppTheme.colors.content().primary(),
                            modifier = Modifier.padding(top = 8.dp, bottom = 10.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )

                    // Image Section
                    val imageUrl = prediction.reward?.image
                    // The image row is drawn only when the reward has an image with a non-empty
                    // url. Otherwise the spacer follows the text directly.
                    if (imageUrl != null && !imageUrl.url.isNullOrEmpty()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth() // Ensure it spans the full width
                                .padding(bottom = 8.dp),
                            horizontalArrangement = Arrangement.Center, // Center the image horizontally
                            verticalAlignment = Alignment.Top
                        ) {
                            // The URL comes from resolveImageUrlForSize with LARGE, not from the
                            // raw url field. The 16:9 ratio takes its width from the full-width
                            // row.
                            ImageLoader.loadGifImage(
                                url = imageUrl.resolveImageUrlForSize(WallpaperSize.LARGE),
                                modifier = Modifier.aspectRatio(16f / 9f),
                                alignment = Alignment.TopCenter,
                                contentScale = ContentScale.Crop
                            )
                        }
                    }

                    // Space below the image
                    Spacer(modifier = Modifier.height(16.dp))

                    // Action button
                    ActionButton(
                        onClick = onClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(AppTheme.shapes.medium.radius()),
                        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.content().secondary()),
                        content = { // Content of the button (Text, Icons, etc.)
                            PredictButtonContent()
                        }
                    )
                }
            }
        })
}


/**
 * Lays out the list by size: one item gives a single padded full-width card, more than one gives a
 * pager plus indicators.
 */
@Composable
fun PredictionListDrawer(
    predictionList: PredictionList,
    onPredictionClick: () -> Unit

) {
    // This scope is passed into PagerScrollAction, so the indicator's onFinished can move the
    // pager from outside composition.
    val coroutineScope = rememberCoroutineScope()

    // The page count lambda reads the list size each time it is called. The state is created even
    // in the single-item branch, where it is not used.
    val pagerState = rememberPagerState(pageCount = { predictionList.data.size })
    // A size of 0 matches neither branch and draws nothing.
    when {
        // One prediction skips the pager and indicators, and the card fills the padded row width.
        predictionList.data.size == 1 ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.spacings.size40,
                        vertical = AppTheme.spacings.size60
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                PredictionDrawer(
                    modifier = Modifier,
                    prediction = predictionList.data[0],
                    singlePrediction = true,
                    onClick = onPredictionClick
                )
            }

        // Several predictions share one pagerState between the pager and the indicators. That
        // shared state is what keeps the highlighted index in step with swiping.
        predictionList.data.size > 1 ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The end padding is zero while the start padding is size40, so the pager runs to
                // the right screen edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppTheme.spacings.size40,
                            top = AppTheme.spacings.size60,
                            end = 0.dp,
                            bottom = AppTheme.spacings.size60
                        )
                ) {
                    // Each page has a fixed width of 80% of the screen width, equal to the card
                    // width when singlePrediction is false. Pages are separated by size40.
                    HorizontalPager(
                        state = pagerState,
                        pageSize = androidx.compose.foundation.pager.PageSize.Fixed((LocalConfiguration.current.screenWidthDp * 0.8).dp),
                        modifier = Modifier,
                        pageSpacing = AppTheme.spacings.size40,  // Spacing between items
                        verticalAlignment = Alignment.Top,       // Always align pages to the top
                    ) { page ->
                        PredictionDrawer(
                            modifier = Modifier, prediction = predictionList.data[page],
                            singlePrediction = false,
                            onClick = onPredictionClick
                        )
                    }
                }
                // ProvideSliderStyle is the imported alias of ProvideIndicatorsColors, applied
                // with the color overrides and the HERO slider kind.
                ProvideSliderStyle(
                    AppTheme.colorsOverrides,
                    SliderKind.HERO
                ) {
                    // currentPage is zero-based, so it is shifted by one. For example, page 0 of 3
                    // is passed as index 1 with a total of 3.
                    val currentIndex = pagerState.currentPage + 1
                    // Indicators get the total count and the one-based index, with animation and
                    // highlighting turned off. onFinished is a PagerScrollAction built from the
                    // same scope, pager state and list.
                    IndicatorsPredictions(
                        predictionList.data.size,
                        currentIndex,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = LocalSpacings.current.size40),
                        animate = false,
                        highlighted = false,
                        onFinished = PagerScrollAction(coroutineScope, pagerState, predictionList)
                    )
                }
            }
    }
}
