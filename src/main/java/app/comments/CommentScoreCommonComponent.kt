/*
 * Compose building blocks for a score section, with the body, the header row and the score row
 * kept separate. SectionScoreBody layers an icon, a faded image, an uppercase title and a
 * description in a ConstraintLayout. SectionScoreHeader puts a time label in a left column and
 * SectionScoreResult on the right. SectionScoreResult shows home logo, score and away logo. Every
 * text colour, and the icon tint unless overridden, is chosen by ColorContrast against colorValue
 * passed as a hex string, so colorValue should match the background the content sits on.
 */
package app.comments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.teamscore.TeamScoreData
import app.content.ColorContrast
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.format.colorToHexString
import app.theme.AppTheme
import app.theme.LocalDesignSystem

/**
 * Only the icon tint honours the optional color override; the title and description always take
 * their colour from the contrast check against colorValue.
 */
@Composable
fun SectionScoreBody(
    @DrawableRes icon: Int,
    title: String,
    image: String,
    subtitle: String? = null,
    description: String,
    colorValue: Color,
    placeholder: Int,
    color: Color? = null,
    showSubtitle: Boolean = false
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        val (iconRef, imageRef, titleRef, subTitleRef) = createRefs()
        // Splits off the left 16% of the width as the icon column; SectionScoreHeader uses the
        // same fraction, so the icon column and the time column share one width.
        val guidelineIcon =
            createGuidelineFromStart(0.16f)
        Icon(
            painter = painterResource(icon), "icon", modifier = Modifier
                .size(24.dp)
                .constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    end.linkTo(guidelineIcon)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                },
            tint = color ?: ColorContrast.chooseContrastTextColor(
                LocalDesignSystem.current.l().n(),
                "TEXT_STRONG",
                colorValue.colorToHexString()
            )
        )
        // The image is centred across the full width and also linked to the parent top, so it sits
        // in the same top band as the icon rather than below it.
        ImageLoader.loadGifImage(
            url = image,
            modifier = Modifier
                .size(96.dp)
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .drawWithContent {
                    // Content is drawn first so the gradient paints over the image; on a 96dp
                    // image the fade runs from 76.8dp (80%) down to 96dp, ending fully in
                    // colorValue.
                    drawContent()
                    // Fade the bottom of the image into the section colour
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                colorValue
                            ),
                            startY = size.height * 0.80f,
                            endY = size.height
                        )
                    )
                },
            placeholder = placeholder,
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopCenter
        )
        Text(
            text = title.uppercase(),
            color = ColorContrast.chooseContrastTextColor(
                AppTheme.colors.l().n(),
                "TEXT_STRONG",
                colorValue.colorToHexString()
            ),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.text20m,
            modifier = Modifier.constrainAs(titleRef) {
                // The negative margin pulls the title 12dp up into the faded bottom band of the
                // image.
                top.linkTo(imageRef.bottom, margin = (-12).dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        )
        // Subtitle "Goal", description "Great shot" and showSubtitle true give "Goal - Great
        // shot"; a null or blank subtitle, or showSubtitle false, gives just "Great shot".
        val descriptionText = listOfNotNull(
            if (!subtitle.isNullOrBlank() && showSubtitle) subtitle else null,
            description
        ).joinToString(" - ")
        Text(
            text = descriptionText,
            color = ColorContrast.chooseContrastTextColor(
                AppTheme.colors.l().m(),
                "TEXT_MEDIUM",
                colorValue.colorToHexString()
            ),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title40,
            modifier = Modifier.constrainAs(subTitleRef) {
                // With fillToConstraints the text wraps within the width minus 64dp, and the
                // bottom link makes this text set the layout's bottom edge.
                start.linkTo(parent.start, margin = 32.dp)
                top.linkTo(titleRef.bottom, margin = 4.dp)
                end.linkTo(parent.end, margin = 32.dp)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
        )
    }
}

@Composable
fun SectionScoreHeader(
    time: String,
    homeTeamScore: TeamScoreData,
    awayTeamScore: TeamScoreData,
    colorValue: Color,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // HomeScoreRef positions the whole score row, both logos included.
        val (timeRef, HomeScoreRef) = createRefs()
        val guidelineIcon =
            createGuidelineFromStart(0.16f)
        Text(
            text = time,
            color = ColorContrast.chooseContrastTextColor(
                AppTheme.colors.l().n(),
                "TEXT_STRONG",
                colorValue.colorToHexString()
            ),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title50,
            modifier = Modifier.constrainAs(timeRef) {
                start.linkTo(parent.start)
                end.linkTo(guidelineIcon)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
        )
        // Linking both top and bottom centres the score row vertically against the time label;
        // with only an end link it sits on the right edge.
        SectionScoreResult(
            modifier = Modifier.constrainAs(HomeScoreRef) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            homeTeamScore,
            awayTeamScore,
            colorValue
        )
    }
}

@Composable
fun SectionScoreResult(
    modifier: Modifier,
    homeTeamScore: TeamScoreData,
    awayTeamScore: TeamScoreData,
    colorValue: Color,
) {
    // The end padding comes before the caller's modifier, so it is part of the row's measured size
    // and keeps the away logo off the parent's end edge.
    Row(
        modifier = Modifier
            .padding(end = AppTheme.e.b)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fit keeps the whole logo visible; the theme-dependent shield placeholder stands in while
        // it loads or if it fails.
        ImageLoader.loadGifImage(
            url = homeTeamScore.teamLogo,
            modifier = Modifier
                .padding(6.dp)
                .size(AppTheme.e.f),
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            contentScale = ContentScale.Fit
        )
        // Matching spacers on both sides keep the score text evenly spaced between the two logos.
        Spacer(modifier = Modifier.width(AppTheme.e.a))
        // Scores "2" and "1" render as "2 - 1", home first.
        Text(
            text = homeTeamScore.score + " - " + awayTeamScore.score,
            color = ColorContrast.chooseContrastTextColor(
                AppTheme.colors.l().n(),
                "TEXT_STRONG",
                colorValue.colorToHexString()
            ),
            style = AppTheme.typography.title50
        )
        Spacer(modifier = Modifier.width(AppTheme.e.a))
        ImageLoader.loadGifImage(
            url = awayTeamScore.teamLogo,
            modifier = Modifier
                .padding(6.dp)
                .size(AppTheme.e.f),
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            contentScale = ContentScale.Fit
        )
    }
}
