/*
 * Renders a match layout screen: PeltaVioLayoutScreen shows a full-screen progress bar while the
 * view model is loading. Once loaded, it picks theme values either from the session config or from
 * the view model's branding, wraps a Scaffold in MakerTheme and passes its remembered state to
 * PeltaVioLayoutContent. Inside the theme it stores the brand primary color, which triggers an
 * effect that hands the header, primary and secondary colors to the view model and reloads the
 * data; a second effect reloads on a fixed timer. StickyHeader draws an animated 64 dp bar with a
 * hero image, team logos and scores, and DisplayMatchPeriodInfo fills its middle with a date,
 * status label, live header or final text chosen from the match status.
 */
package app.peltavio.layout

import android.annotation.SuppressLint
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.content.PlaceholderUtils
import app.content.loadGifImage
import app.content.showBiColorBackgroundPeltaVio
import app.format.resolveImageUrlForSize
import app.ui.components.ProgressBarFullScreen
import app.ui.gamedetail.HeaderLiveMatch
import app.ui.gamedetail.textTemplatePeltaVio
import analytics.AnalyticsTracker
import app.login.LoginManager
import app.ui.components.screenBackgroundColor
import app.brand.corners.BrandCorners
import app.brand.BrandIconSet
import app.brand.shadows.BrandShadows
import com.weldaria.maker.common.R
import app.config.Config as AppConfig
import app.content.model.Image
import app.content.model.WallpaperSize
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import kotlinx.coroutines.delay
import app.theme.colors.DetailMatchColorsKey
import androidx.compose.foundation.ComposableHelpers.currentColor
import app.domain.match.MatchDetail
import football.ui.games.MatchStatus
import app.theme.AppTheme
import app.theme.MakerTheme
import app.theme.AppTheme as Theme
import app.theme.ThemeMode
import app.ui.colors.ThemeColors

/**
 * The Scaffold content lambda ignores its padding, and contentWindowInsets is set to zero on all
 * four sides.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PeltaVioLayoutScreen(
    telemetry: AnalyticsTracker,
    navController: NavController,
    viewModel: PeltaVioLayoutViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    loginManager: LoginManager,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    startService: () -> Unit,
) {
    // Scroll state, the section visibility map and pendingRefresh are remembered at this level and
    // passed down, so recomposing the content does not reset them.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val sectionVisibility = remember { mutableStateMapOf<String, Boolean>() }
    val context = LocalContext.current
    val pendingRefresh = remember { mutableStateOf(false) }
    // Read from the outer theme, before MakerTheme below applies the brand values.
    val headerColor = AppTheme.colors.header().background()

    // Stays null until the themed block below writes it; while it is null the effect on the next
    // lines does nothing.
    val lastPrimaryColor = remember { mutableStateOf<Color?>(null) }
    // Taken outside MakerTheme and handed to the view model as its secondaryColor.
    val primaryColor = currentColor()

    // Keyed on the stored brand primary color, so it reruns every time the themed block writes a
    // different color, pushing all three colors to the view model before the reload.
    LaunchedEffect(lastPrimaryColor.value) {
        val newColor = lastPrimaryColor.value
        if (newColor != null) {
            viewModel.headerColor = headerColor
            viewModel.primaryColor = newColor
            viewModel.secondaryColor = primaryColor
            viewModel.reloadData()
        }
    }

    // Reload the match data every 40 seconds while the screen is shown
    LaunchedEffect(Unit) {
        // delay suspends cancellably, so the loop ends when the screen leaves composition; the
        // first timed reload comes 40000 ms after entry, not immediately.
        while (true) {
            delay(40000)
            viewModel.reloadData()
        }
    }


    // The spinner replaces the screen only for a load that is not a pending refresh; during a
    // refresh the content stays visible. The effects above are already registered before this
    // early return.
    if (viewModel.isLoading && !viewModel.pendingRefresh) {
        ProgressBarFullScreen()
        return

    }


    val session = viewModel.session
    val dynamicBrandConfig = viewModel.branding

    // Comparing with true also covers a null result: null or false takes the branding path.
    // Example: if the result is null and branding is null, the mode falls back to ThemeMode.LIGHT.
    val selectedMode: ThemeMode = if (viewModel.getLayoutsEmpty() == true) {
        session.config.theme
    } else {
        dynamicBrandConfig?.theme ?: ThemeMode.LIGHT
    }

    // Each brand color uses the same test as the theme mode, but without a fallback, so null
    // branding passes null colors to MakerTheme.
    val primaryColorDynamic = if (viewModel.getLayoutsEmpty() == true) {
        session.config.brandPrimary
    } else {
        dynamicBrandConfig?.brandPrimary
    }

    val secondaryColorDynamic = if (viewModel.getLayoutsEmpty() == true) {
        session.config.brandSecondary
    } else {
        dynamicBrandConfig?.brandSecondary
    }

    val accentPaletteDynamic = if (viewModel.getLayoutsEmpty() == true) {
        session.config.brandTertiary
    } else {
        dynamicBrandConfig?.brandTertiary
    }

    val baseBgDynamic = if (viewModel.getLayoutsEmpty() == true) {
        session.config.brandNeutral
    } else {
        dynamicBrandConfig?.brandNeutral
    }

    // Corners, shadows, icon set and theme colors always come from the session config, whatever
    // getLayoutsEmpty returns.
    val brandCornerDynamic: BrandCorners = session.config.brandCorners
    val brandShadowsDynamic: BrandShadows = session.config.brandShadows
    val brandIconSetDynamic: BrandIconSet = session.config.brandIconSet
    // A missing color config becomes a ThemeColors with all four arguments null.
    val themeColorsDynamic: ThemeColors = session.config.color ?: ThemeColors(
        null, null, null, null
    )

    MakerTheme(
        themeMode = selectedMode,
        brandPalette = primaryColorDynamic,
        brandSecondary = secondaryColorDynamic,
        accentPalette = accentPaletteDynamic,
        brandNeutral = baseBgDynamic,
        brandCorners = brandCornerDynamic,
        brandShadows = brandShadowsDynamic,
        brandIconSet = brandIconSetDynamic,
        themeColors = themeColorsDynamic,
    ) {

        // Written during composition inside MakerTheme, so it captures the themed brand color.
        // Under the default policy, writing an equal value does not trigger a recomposition.
        lastPrimaryColor.value = AppTheme.colors.brand().primary()
        // The topBar calls PeltaVioSnackbarLambda with onBack as its trailing callback and invokes
        // the returned lambda right away.
        Scaffold(
            topBar = {
                PeltaVioSnackbarLambda(
                    viewModel
                ) { onBack.invoke() }()
            }, containerColor = screenBackgroundColor(), contentWindowInsets = WindowInsets(
                0,
                0,
                0,
                0
            )
        ) {
            // Every remembered holder and callback is passed through, so the content shares state
            // with this screen instead of creating its own.
            PeltaVioLayoutContent(
                viewModel = viewModel,
                scrollState = scrollState,
                sectionVisibility = sectionVisibility,
                telemetry = telemetry,
                navController = navController,
                onLoginClick = onLoginClick,
                onRegisterClick = onRegisterClick,
                startService = startService,
                snackbarHostState = snackbarHostState,
                loginManager = loginManager,
                coroutineScope = coroutineScope,
                context = context,
                pendingRefresh = pendingRefresh,
                onBack = onBack,
            )
        }
    }
}

@Composable
fun StickyHeader(
    match: MatchDetail,
    isVisible: Boolean,
    config: AppConfig,
    imageHeroFootball: Image,
    onBack: () -> Unit,
) {
    // The box keeps its 64 dp height even while hidden; enter and exit slide by the content's own
    // height (-it) and fade at the same time.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp),
    ) {

        AnimatedVisibility(
            visible = isVisible,
            enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut()
        ) {
            // Only a non-null empty URL selects the bi-color background; a null URL goes to the
            // image branch.
            if (imageHeroFootball.url?.isEmpty() == true) {
                showBiColorBackgroundPeltaVio()
            } else {
                Box(
                    modifier = Modifier.matchParentSize(),
                ) {
                    // The image URL is resolved for WallpaperSize.LARGE and cropped from the top
                    // center to fill the box.
                    val url = resolveImageUrlForSize(imageHeroFootball, WallpaperSize.LARGE)
                    loadGifImage(
                        url = url,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        placeholder = PlaceholderUtils.getPlaceholderMatchBiColor(),
                        alignment = Alignment.TopCenter,
                    )
                    // The tinted overlay from DetailMatchColorsKey is drawn over the image only
                    // when the config flag is set.
                    if (config.overlayHeroFootball) {
                        Box(modifier = Modifier.matchParentSize().background(
                            DetailMatchColorsKey.current.heroOverlay))
                    }
                }

            }

            // Placed after the background inside the animated block, so it shows and hides
            // together with it.
            Row(
                modifier = Modifier
                    .height(64.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = { onBack() }
                ) { BackArrowIconSingletons.backArrowIconLambda() }

                // SpaceBetween keeps the logos and scores at the edges, while the weight(1f) on
                // the period info gives it the leftover width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.spacing.small,
                            end = AppTheme.spacing.large, bottom = AppTheme.spacing.small),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                        loadGifImage(match.homeTeam.getLogoUrl(),
                            Modifier.size(32.dp),
                            ContentScale.Fit,
                            PlaceholderUtils.getPlaceholderShieldByTheme())
                    // Scores appear only for finished or live matches; a scheduled match shows
                    // only the logos around the center text.
                    if (MatchStatus.isFinished(match.details.name) || MatchStatus.isLive(match.details.name)){
                        Text(
                            text = match.homeScore.toString(),
                            modifier = Modifier.padding(start = AppTheme.spacing.tiny),
                            color = DetailMatchColorsKey.current.color!!,
                            textAlign = TextAlign.Start,
                            style = AppTheme.typography.score,
                        )
                    }
                    // The weighted slot lets the center text take the space between the home and
                    // away parts.
                    DisplayMatchPeriodInfo(Modifier.weight(1f), match)
                    if (MatchStatus.isFinished(match.details.name) || MatchStatus.isLive(match.details.name)){
                        Text(
                            text = match.awayScore.toString(),
                            modifier = Modifier.padding(end = AppTheme.spacing.tiny),
                            color = DetailMatchColorsKey.current.color!!,
                            textAlign = TextAlign.End,
                            style = AppTheme.typography.score,
                        )
                    }
                    loadGifImage(match.awayTeam.getLogoUrl(),
                        Modifier.size(32.dp),
                        ContentScale.Fit,
                        PlaceholderUtils.getPlaceholderShieldByTheme())
                }
            }
        }
    }

}

/**
 * Only the first matching branch draws, in the order scheduled, labelled, live, finished; a status
 * matching none of them leaves the slot empty.
 */
@Composable
fun DisplayMatchPeriodInfo(modifier: Modifier, match: MatchDetail) {
    val matchDetails = match.details
    val matchStatus = matchDetails.name

    if (MatchStatus.isScheduled(matchStatus)) {

        // The match date is formatted in the localized short day-and-month style.
        val scheduledDate = DateUtils.formatLocalizedDate(match.date, DateFormatStyle.SHORT_DAY_MONTH)

        // A non-empty time is parsed as ISO UTC and appended as clock time after a space; an empty
        // time shows the date alone.
        val formattedDate = if (match.time.isNotEmpty()) {
            val matchFinalTime = DateUtils.parseIsoUtc(match.time)
            val clockTime = matchFinalTime?.let { DateUtils.formatClockTime(it) }
            "$scheduledDate $clockTime"
        } else {
            scheduledDate
        }

        val displayedStatus = formattedDate
        textTemplatePeltaVio(
            displayedStatus,
            Theme.typography.text10bUppercase,
            modifier,
            DetailMatchColorsKey.current.color!!,
            TextAlign.Center
        )

    } else if (MatchStatus.hasLabel(matchStatus)) {
        // Any status with a label shows that label in upper case, and this check comes before the
        // live and finished checks.
        val displayedStatus = MatchStatus.getLabel(matchStatus).uppercase()
        textTemplatePeltaVio(
            displayedStatus,
            Theme.typography.text10bUppercase,
            modifier,
            DetailMatchColorsKey.current.color!!,
            TextAlign.Center
        )
    } else if (MatchStatus.isLive(matchStatus)) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // A live match delegates to HeaderLiveMatch inside a top-start box that carries the
            // caller's modifier.
            HeaderLiveMatch(match)
        }
    } else if (MatchStatus.isFinished(matchStatus)) {
        // A finished match shows the localized final_match string through a plain Text, in the
        // same style and color as the template branches.
        val displayedStatus = stringResource(id = R.string.final_match)
        Text(
            text = displayedStatus,
            modifier = modifier,
            color = DetailMatchColorsKey.current.color!!,
            textAlign = TextAlign.Center,
            style = Theme.typography.text10bUppercase,
        )

    }


}
