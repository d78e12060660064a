/*
 * Shows a score entry in a comment card as a static header and body, and swaps it for a timed,
 * three-stage try animation once the section has scrolled at least half onto the screen. The main
 * ScoreAnimationSection tracks its own position through onGloballyPositioned and starts
 * ScoreAnimationTimer at most once while it stays composed. It then picks between
 * StaticTryScoreSection and TryAnimationInsideCard from the flags the timer flips. The static
 * section reports its measured height upward so the animated card can keep the same height. Two
 * overloads map other callers' parameter names and colour types onto the main one.
 */
package app.comments

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import animation.ScoreTextComposable
import animation.SecondStackedTryAnimation
import animation.ThirdStackedTryAnimationWithElements
import kotlinx.coroutines.launch
import app.teamscore.TeamScoreData

/**
 * Holds every animation flag in remembered state that ScoreAnimationTimer writes directly, so
 * recomposition follows the timer's steps. The static content shows whenever showTry is false or
 * no run is active. With showTry true, the animated card replaces it from the trigger until the
 * timer finishes, then the static content returns for good.
 */
@Composable
fun ScoreAnimationSection(
    modifier: Modifier = Modifier,
    textColor: Long,
    time: String,
    homeScore: String,
    awayScore: String,
    teamHomeLogo: String,
    teamAwayLogo: String,
    title: String,
    description: String,
    playerImage: String,
    playerName: String,
    layout: Int,
    backgroundColor: Color? = null,
    textSize: Int,
    showTry: Boolean = false,
    showScore: Boolean = false
) {
    // Core state
    val canStartAnimation = remember { mutableStateOf(true) }

    // Animation flags
    val showPrePreAnimation = remember { mutableStateOf(true) }
    // The pre, main and second flags drive the first, second and third layers of
    // TryAnimationInsideCard, and the timer turns each on and then off in that order.
    val showPreAnimation = remember { mutableStateOf(false) }
    val showMainAnimation = remember { mutableStateOf(false) }
    val showSecondAnimation = remember { mutableStateOf(false) }

    // Position tracking
    val topPosition = remember { mutableStateOf(0f) }
    val columnHeight = remember { mutableStateOf(0f) }
    // Set true by the position check and back to false by the timer at the end of the sequence; it
    // is the key of the LaunchedEffect below.
    val shouldShowAnimation = remember { mutableStateOf(false) }

    // Height state and configuration
    val heightPixels = remember { mutableStateOf(0.dp) }
    // The timer runs in this scope rather than the effect's own, so the key turning back to false
    // does not cancel it; it is cancelled only when the section leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    // Converted to pixels below so it can be compared with localToRoot, which reports pixels.
    val screenHeight = configuration.screenHeightDp.dp
    val density = LocalDensity.current

    // Launch animation coroutine
    LaunchedEffect(shouldShowAnimation.value) {
        // The effect reruns on every key change, including the change back to false at the end,
        // where this check keeps a second run from starting.
        if (shouldShowAnimation.value) {
            coroutineScope.launch {
                ScoreAnimationTimer(
                    showPrePreAnimation,
                    showPreAnimation,
                    showMainAnimation,
                    showSecondAnimation,
                    shouldShowAnimation,
                    canStartAnimation,
                )
            }
        }
    }

    // Layout modifier
    val layoutModifier = modifier.onGloballyPositioned { layoutCoordinates ->
        topPosition.value = layoutCoordinates.localToRoot(Offset.Zero).y
        columnHeight.value = layoutCoordinates.size.height.toFloat()

        val screenEnd = with(density) {
            screenHeight.toPx()
        }

        // Triggers once the section's top sits at least half its height above the screen's bottom.
        // For example, with screenEnd 2000px and height 400px, it triggers when top ≤ 1800px. This
        // runs on every layout pass, and once the timer sets canStartAnimation to false it never
        // triggers again.
        if (topPosition.value <= screenEnd - (columnHeight.value / 2) && canStartAnimation.value) {
            shouldShowAnimation.value = true
        }
    }

    Box(
        modifier = layoutModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Before the trigger the static content is what gets laid out, so its height is already
        // measured when the animated card first needs it.
        if (!shouldShowAnimation.value || !showTry) {
            StaticTryScoreSection(
                onColumnHeightMeasured = { height ->
                    heightPixels.value = height
                },
                textColor = textColor,
                time = time,
                homeScore = homeScore,
                awayScore = awayScore,
                teamHomeLogo = teamHomeLogo,
                teamAwayLogo = teamAwayLogo,
                title = title,
                description = description,
                playerImage = playerImage,
                playerName = playerName,
                layout = layout,
                backgroundColor = backgroundColor,
                textSize = textSize,
                showScore = showScore
            )
        } else {
            // Each stage flag fades its own layer in or out, and at each handover one layer fades
            // out while the next fades in, both stacked at the top start.
            TryAnimationInsideCard(
                playerImage = playerImage,
                playerName = playerName,
                showFirst = showPreAnimation.value,
                showSecond = showMainAnimation.value,
                showThird = showSecondAnimation.value,
                height = heightPixels.value,  // Access the stored value
                textColor = textColor,
                text = title,
                textSize = textSize,
                layout = layout
            )
        }
    }
}

/**
 * Reports its own measured height through onColumnHeightMeasured each time it changes, so the
 * parent can size the animated card to match.
 */
@Composable
fun StaticTryScoreSection(
    modifier: Modifier = Modifier,
    onColumnHeightMeasured: (Dp) -> Unit, // Callback to update parent
    textColor: Long,
    time: String,
    homeScore: String,
    awayScore: String,
    teamHomeLogo: String,
    teamAwayLogo: String,
    title: String,
    description: String,
    playerImage: String,
    playerName: String,
    layout: Int,
    backgroundColor: Color? = null,
    textSize: Int,
    showScore: Boolean = false
) {
    Column(
        modifier = modifier
            .onSizeChanged { size ->
                val density = Resources.getSystem().displayMetrics.density
                // Example: 300px at density 2.0 gives 150.dp. The size is taken outside the
                // padding applied below, so it includes that padding.
                val heightDp = (size.height / density).dp
                onColumnHeightMeasured(heightDp) // Call the callback with the new height
            }
            .padding(horizontal = AppTheme.dimens.horizontal)
            .padding(
                top = AppTheme.dimens.top,
                bottom = AppTheme.dimens.bottom
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The ARGB number is turned back into a Color for both header and body.
        SectionScoreHeader(
            time,
            TeamScoreData(homeScore, teamHomeLogo),
            TeamScoreData(awayScore, teamAwayLogo),
            Color(textColor)
        )

        // Layout, textSize, backgroundColor and showScore are passed through unchanged, by
        // position.
        SectionScoreBody(
            layout,
            title,
            playerImage,
            playerName,
            description,
            Color(textColor),
            textSize,
            backgroundColor,
            showScore,
        )
    }
}

/**
 * Stacks the three stages in one Box fixed at height, so the card keeps the static section's
 * measured height while layers come and go; if height is still 0.dp the box is given zero height.
 */
@Composable
fun TryAnimationInsideCard(
    modifier: Modifier = Modifier,
    playerImage: String,
    playerName: String,
    showFirst: Boolean,
    showSecond: Boolean,
    showThird: Boolean,
    height: Dp,
    textColor: Long,
    text: String,
    textSize: Int,
    layout: Int,
) {
    Box(
        modifier = modifier.height(height = height),
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedVisibility(
            visible = showFirst,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ScoreTextComposable(textColor, text)
        }

        AnimatedVisibility(
            visible = showSecond,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SecondStackedTryAnimation(textColor, text)
        }

        AnimatedVisibility(
            visible = showThird,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ThirdStackedTryAnimationWithElements(
                playerImage,
                playerName,
                textColor,
                text,
                layout,
                textSize
            )
        }
    }
}

/**
 * The section in the form the comment card calls it: [cardColor] is the background, the text
 * takes [color] or else the strong text colour readable on [cardColor]; [drawableRes] is the score
 * type's icon and [placeholderImage] the player's placeholder. [animate] plays the try animation;
 * [isComment] shows the player's name under the title.
 */
@Composable
fun ScoreAnimationSection(
    modifier: Modifier = Modifier,
    cardColor: Color,
    time: String,
    homeTeamScore: String,
    awayTeamScore: String,
    teamHomeLogo: String,
    awayHomeLogo: String,
    title: String,
    content: String,
    playerImage: String,
    playerName: String,
    @androidx.annotation.DrawableRes drawableRes: Int,
    color: Color? = null,
    placeholderImage: Int,
    animate: Boolean,
    isComment: Boolean,
) {
    // An explicit color wins; otherwise the contrast helper gets the theme's strong text colour
    // and the card colour as a hex string.
    val textColor = color ?: app.content.ColorContrast.chooseContrastTextColor(
        AppTheme.colors.text.strong, "TEXT_STRONG", app.format.colorToHexString(cardColor)
    )
    // Passes drawableRes on as layout, placeholderImage as textSize, animate as showTry and
    // isComment as showScore.
    ScoreAnimationSection(
        modifier = modifier,
        textColor = textColor.argbLong(),
        time = time,
        homeScore = homeTeamScore,
        awayScore = awayTeamScore,
        teamHomeLogo = teamHomeLogo,
        teamAwayLogo = awayHomeLogo,
        title = title,
        description = content,
        playerImage = playerImage,
        playerName = playerName,
        layout = drawableRes,
        backgroundColor = cardColor,
        textSize = placeholderImage,
        showTry = animate,
        showScore = isComment,
    )
}

/**
 * The section in the form the rugby score comments call it: [color] is the card's colour, the text
 * the strong text colour readable on it; [highlighted] shows the player's name under the title.
 */
@Composable
fun ScoreAnimationSection(
    color: Color,
    scoreTime: String,
    homeScore: String,
    awayScore: String,
    homeLogo: String,
    awayLogo: String,
    title: String,
    description: String,
    imageUrl: String,
    playerName: String,
    iconResId: Int,
    placeholderResId: Int,
    animate: Boolean,
    highlighted: Boolean,
) = ScoreAnimationSection(
    cardColor = color,
    time = scoreTime,
    homeTeamScore = homeScore,
    awayTeamScore = awayScore,
    teamHomeLogo = homeLogo,
    awayHomeLogo = awayLogo,
    title = title,
    content = description,
    playerImage = imageUrl,
    playerName = playerName,
    drawableRes = iconResId,
    placeholderImage = placeholderResId,
    animate = animate,
    isComment = highlighted,
)

/** The colour as the 0xAARRGGBB number the sections take (Color(Long) reads it back). */
private fun Color.argbLong(): Long = toArgb().toLong() and 0xFFFFFFFFL
