/*
 * Builds the Compose UI for a rugby match detail screen: the screen entry point, a sticky header
 * and a period label shown inside that header. rugbyPeltaVioLayoutScreen starts a loop that asks
 * its view model to load the match. Until loading finishes it shows a full-screen progress bar;
 * after that it shows a themed Scaffold whose body is produced by PeltaVioLayoutContent and then
 * applied to the Scaffold padding. stickyHeader slides in from the top when visible. It draws a
 * hero image or a two-colour background, then a back button, the team logos and, for finished or
 * live matches, the scores, with displayMatchPeriodInfo filling the space between them. The
 * nullable stickyHeader overload lets callers pass a match that may be missing.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package rugby.peltavio.ui

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.config.Config as AppConfig
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.content.model.Image
import app.content.model.WallpaperSize
import app.content.showBiColorBackgroundPeltaVio
import app.format.resolveImageUrlForSize
import app.login.LoginManager
import app.mapper3.NewsMapper
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import app.theme.LocalDesignSystem as LocalColors
import app.theme.LocalTypography
import app.theme.MakerTheme
import app.theme.ThemeMode
import app.ui.colors.ThemeColors
import app.theme.colors.DetailMatchColorsKey.localDetailMatchColors as LocalDetailMatchColors
import app.ui.components.ProgressBar
import com.weldaria.maker.common.R
import kotlinx.coroutines.delay
import rugby.RugbyMatch
import rugby.peltavio.header.RugbyMatchHeaderDrawer
import java.util.Locale

@Composable
fun displayMatchPeriodInfo(modifier: Modifier, match: RugbyMatch) {
    // A null period gives an empty status, which matches neither "PreMatch" nor "PostMatch", so
    // whether anything is drawn then depends only on NewsMapper.isMatchState.
    val status = match.period?.name ?: ""
    if (status == "PreMatch") {
        // When `date` is set it supplies both the long date and a clock time. Otherwise only
        // `time` is shown, as a short day and month with no time.
        val formatted = if (match.date.length > 0) {
            DateUtils.formatLongDate(match.date).uppercase(Locale.ROOT)
        } else {
            DateUtils.formatLocalizedDate(match.time, DateFormatStyle.SHORT_DAY_MONTH)
        }
        // The same non-empty `date` check as above picks the form, so a clock time is only ever
        // appended, after one space, to the long date built from `date`.
        val displayText = if (match.date.length > 0) {
            "$formatted ${DateUtils.parseIsoUtc(match.date)?.let { DateUtils.formatClockTime(it) }}"
        } else {
            formatted
        }
        // Like the PostMatch branch, this needs LocalDetailMatchColors to provide a non-null
        // color, because `!!` throws when it is null.
        RugbyMatchHeaderDrawer.renderTextTemplate(
            displayText,
            LocalTypography.current.text10bUppercase,
            modifier,
            LocalDetailMatchColors.current.color!!,
            TextAlign.Center
        )
    } else if (NewsMapper.isMatchState(status)) {
        // drawLiveMatchHeader takes no modifier, so the Box carries the caller's modifier (the
        // weight from stickyHeader) for the live header.
        Box(modifier) {
            RugbyMatchHeaderDrawer.drawLiveMatchHeader(match)
        }
    } else if (status == "PostMatch") {
        Text(
            text = stringResource(R.string.final_match),
            modifier = modifier,
            color = LocalDetailMatchColors.current.color!!,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.text10bUppercase
        )
    }
}

@Composable
fun rugbyPeltaVioLayoutScreen(
    telemetry: AnalyticsTracker,
    navController: NavController,
    viewModel: RugbyPeltaVioLayoutViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    loginManager: LoginManager,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    startService: () -> Unit
) {
    // Expansion flags keyed by string and the two refresh flags are held with remember. They
    // survive recomposition but not leaving the composition, and they are handed down to
    // PeltaVioLayoutContent.
    val expandedState = remember { mutableStateMapOf<String, Boolean>() }
    val isPullRefreshing = remember { mutableStateOf(false) }
    val isRefreshing = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val pullRefreshState = rememberPullToRefreshState()
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val eventsMatch = viewModel.uiStateEvents.value.eventsMatch

    // Loads the match once, then reloads it every 40 seconds
    LaunchedEffect(Unit) {
        viewModel.loadMatchGame(true)
        while (true) {
            delay(40000L)
            viewModel.loadMatchGame(false)
        }
    }

    // While isLoading holds, only the progress bar is composed, so the theme and Scaffold below
    // are built only after a load has finished.
    if (viewModel.isLoading.value) {
        ProgressBar.ProgressBarFullScreen()
    } else {
        // Each composition that reaches the loaded content clears isRefreshing, so a refresh flag
        // set by the content lasts only until the next loaded recomposition.
        isRefreshing.value = false
        val session = viewModel.session
        val appConfig = session.appConfig
        val branding = viewModel.branding

        // When isLoadingTeam is true, all brand colours come from the app config. Otherwise they
        // come from branding: a null branding gives ThemeMode.LIGHT and null palettes. Corners,
        // shadows and the icon set always come from the app config, and a null config colour
        // becomes an all-null ThemeColors.
        MakerTheme(
            themeMode = if (viewModel.isLoadingTeam.value == true) appConfig.theme else branding?.theme ?: ThemeMode.LIGHT,
            brandPalette = if (viewModel.isLoadingTeam.value == true) appConfig.brandPrimary else branding?.brandPrimary,
            brandSecondary = if (viewModel.isLoadingTeam.value == true) appConfig.brandSecondary else branding?.brandSecondary,
            accentPalette = if (viewModel.isLoadingTeam.value == true) appConfig.brandTertiary else branding?.brandTertiary,
            brandNeutral = if (viewModel.isLoadingTeam.value == true) appConfig.brandNeutral else branding?.brandNeutral,
            brandCorners = appConfig.brandCorners,
            brandShadows = appConfig.brandShadows,
            brandIconSet = appConfig.brandIconSet,
            themeColors = appConfig.color ?: ThemeColors(null, null, null, null)
        ) {
            // Zero content insets stop the Scaffold from adding system-bar padding, so
            // paddingValues only reflects the top bar built by DialogContentComposable.
            Scaffold(
                topBar = {
                    DialogContentComposable(viewModel, onBack)
                },
                containerColor = LocalColors.current.containerColor,
                contentWindowInsets = WindowInsets(0, 0, 0, 0)
            ) { paddingValues ->
                PeltaVioLayoutContent(
                    context = context,
                    scrollState = scrollState,
                    snackbarHostState = snackbarHostState,
                    pullRefreshState = pullRefreshState,
                    isRefreshing = isRefreshing,
                    isPullRefreshing = isPullRefreshing,
                    expandedState = expandedState,
                    navController = navController,
                    eventsMatch = eventsMatch,
                    telemetry = telemetry,
                    loginManager = loginManager,
                    viewModel = viewModel,
                    onLoginClick = onLoginClick,
                    onRegisterClick = onRegisterClick,
                    startService = startService,
                    onBack = onBack,
                    coroutineScope = coroutineScope
                )(paddingValues)
            }
        }
    }
}

@Composable
fun stickyHeader(match: RugbyMatch, isVisible: Boolean, config: AppConfig, imageHeroFootball: Image, onBack: () -> Unit) {
    // The fixed 64dp Box keeps its height even while the animated content is hidden, so the space
    // under it does not shift when the header appears.
    Box(modifier = Modifier.fillMaxWidth().height(64.dp)) {
        // Entry starts one full content height above its final place (offset -it) while fading in.
        // Exit moves the same distance upward while fading out.
        AnimatedVisibility(
            visible = isVisible,
            enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut()
        ) {
            // Only an explicitly empty url picks the two-colour background. A null url makes `null
            // == true` false, so it still goes to the image branch and resolveImageUrlForSize.
            if (imageHeroFootball.url?.isEmpty() == true) {
                showBiColorBackgroundPeltaVio()
            } else {
                // matchParentSize fills the 64dp header without letting the image's own size
                // change the header size.
                Box(modifier = Modifier.matchParentSize()) {
                    val imageUrl = resolveImageUrlForSize(imageHeroFootball, WallpaperSize.LARGE)
                    ImageLoader.loadGifImage(
                        imageUrl = imageUrl,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        placeholder = PlaceholderUtils.getPlaceholderMatchBiColor(),
                        alignment = Alignment.TopCenter
                    )

                    // The overlay Box is placed after the image inside the same Box, so when
                    // overlayHeroFootball is set the heroOverlay colour is drawn on top of the
                    // image.
                    if (config.overlayHeroFootball) {
                        Box(
                            modifier = Modifier.matchParentSize().background(
                                color = LocalDetailMatchColors.current.heroOverlay
                            )
                        )
                    }
                }
            }

            // Declared after the background, this Row is drawn over it, and it has the same 64dp
            // height so its content lines up vertically with the header.
            Row(
                modifier = Modifier.height(64.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                IconButton(
                    onClick = onBack,
                    content = PeltaVioComposables.backIconLambda
                )

                Row(
                    modifier = Modifier.fillMaxWidth().padding(
                        top = AppTheme.spacing.medium,
                        bottom = AppTheme.spacing.medium,
                        end = AppTheme.spacing.large
                    ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A missing team draws no logo at all, so SpaceBetween spreads the items that
                    // remain across the row.
                    match.homeTeam?.let { team ->
                        ImageLoader.loadGifImage(
                            imageUrl = team.logoUrl,
                            modifier = Modifier.size(32.dp),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                        )
                    }

                    // Scores are shown only for "PostMatch" or a state that
                    // NewsMapper.isMatchState accepts. A null score is shown as "0", so a live
                    // match that has no score yet reads 0 to 0.
                    val status = match.period?.name ?: ""
                    if (status == "PostMatch" || NewsMapper.isMatchState(status)) {
                        Text(
                            text = match.homeScore?.toString() ?: "0",
                            modifier = Modifier.padding(start = AppTheme.spacing.small),
                            style = AppTheme.typography.title50,
                            color = LocalDetailMatchColors.current.color!!,
                            textAlign = TextAlign.Start
                        )
                    }

                    // weight(1f) gives the period text all the width left after the logos and
                    // scores, so its centred text sits between them.
                    displayMatchPeriodInfo(Modifier.weight(1f), match)

                    if (status == "PostMatch" || NewsMapper.isMatchState(status)) {
                        Text(
                            text = match.awayScore?.toString() ?: "0",
                            modifier = Modifier.padding(end = AppTheme.spacing.small),
                            style = AppTheme.typography.title50,
                            color = LocalDetailMatchColors.current.color!!,
                            textAlign = TextAlign.End
                        )
                    }

                    match.awayTeam?.let { team ->
                        ImageLoader.loadGifImage(
                            imageUrl = team.logoUrl,
                            modifier = Modifier.size(32.dp),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                        )
                    }
                }
            }
        }
    }
}

/** [stickyHeader] in the form the match panel calls it; without a match nothing is drawn. */
@JvmName("stickyHeaderOfMatch")
@Composable
fun stickyHeader(match: RugbyMatch?, expanded: Boolean, session: AppConfig, headerBackground: Image, dismissModal: () -> Unit) {
    // Arguments are passed by position: expanded becomes isVisible, session becomes config,
    // headerBackground becomes imageHeroFootball and dismissModal becomes onBack. The JvmName is
    // needed because both overloads have the same JVM signature once nullability is erased.
    if (match != null) stickyHeader(match, expanded, session, headerBackground, dismissModal)
}
