/*
 * Draws one comment row for a period result: a tinted period icon with wrapping comment text on
 * the left, and a score line framed by the two team shields on the right. CommentMatchResultItem
 * places the two parts in a ConstraintLayout, and SectionPeriodComment and SectionMatchResult each
 * draw one part. SectionMatchResult decides per side whether the score or its bracketed detail is
 * shown in bold. CommentMatchResultComponents maps its own parameters straight onto
 * CommentMatchResultItem.
 */
package app.comments

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.theme.AppTheme
import app.theme.MakerTheme

/**
 * Lays out a comment section and a score section side by side, and passes the colours and strings
 * through to them unchanged.
 */
@Composable
fun CommentMatchResultItem(
    homeTeamScore: String,
    awayTeamScore: String,
    content: String,
    periodIconRes: Int,
    homeTeamLogo: String,
    awayTeamLogo: String,
    textColor: Color,
    iconTint: Color,
    homeTeamDetail: String? = null,
    awayTeamDetail: String? = null
) {
    // Vertical padding and the start and end paddings are applied in turn, so the horizontal =
    // 0.dp padding adds nothing to the sides.
    ConstraintLayout(Modifier
        .fillMaxWidth()
        .padding(
            horizontal = 0.dp,
            vertical = AppTheme.dimensions().spacingXxl
        )
        .padding(start = AppTheme.dimensions().spacingXl, end = AppTheme.dimensions().spacingM)) {
        val (sectionMatch, sectionMatchResult) = createRefs()
        // The fraction is measured against the layout's width: at 320dp the score section can
        // start no earlier than 200dp from the start edge.
        val halfGuide = createGuidelineFromStart(0.625f)

        SectionPeriodComment(
            modifier = Modifier.constrainAs(sectionMatch) {
                start.linkTo(parent.start)
                // Ending 8dp before the score section and filling to constraints keeps long
                // comment text wrapping within the space left over, so it never runs under the
                // scores.
                end.linkTo(sectionMatchResult.start, margin = 8.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            periodIconRes = periodIconRes,
            content = content,
            textColor = textColor,
            iconTint = iconTint
        )

        SectionMatchResult(
            modifier = Modifier.constrainAs(sectionMatchResult) {
                // Both ends are linked and no width is set, so the score row keeps its own width
                // and is centred between the guideline and the parent's end.
                start.linkTo(halfGuide)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            },
            homeTeamScore = homeTeamScore,
            awayTeamScore = awayTeamScore,
            homeTeamLogo = homeTeamLogo,
            awayTeamLogo = awayTeamLogo,
            textColor = textColor,
            homeTeamDetail = homeTeamDetail,
            awayTeamDetail = awayTeamDetail,
        )
    }
}


@Composable
fun SectionMatchResult(
    modifier: Modifier,
    homeTeamScore: String,
    awayTeamScore: String,
    homeTeamLogo: String,
    awayTeamLogo: String,
    homeTeamDetail: String? = null,
    awayTeamDetail: String? = null,
    textColor: Color = MakerTheme.LocalDesignSystem.current.matchResult().score(),
) {
    // Both shields use this size, and each also gets 6dp of padding on every side.
    val shieldSize = AppTheme.dimensions().spacingXl

    // Verificación de detalles y composición del marcador
    val homeDetail = if (homeTeamDetail.isNullOrEmpty()) null else "($homeTeamDetail)"
    // A null or empty detail becomes null, and any other value is wrapped in brackets ("3" becomes
    // "(3)"), so the later isNullOrEmpty checks only ever test for null.
    val awayDetail = if (awayTeamDetail.isNullOrEmpty()) null else "($awayTeamDetail)"






    // Only the end padding is added here; the caller's modifier, which carries the constraints, is
    // chained after it.
    Row(
        modifier = Modifier.padding(end = AppTheme.dimensions().spacingXs).then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Mostrar el escudo del equipo local
        ImageLoader.loadGifImage(
            url = homeTeamLogo,
            modifier = Modifier
                .padding(6.dp)
                .size(shieldSize),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )

        // Keeps a small fixed gap between the home shield and the score text.
        Spacer(modifier = Modifier.width(AppTheme.dimensions().spacingXxs))

        // Mostrar el marcador y detalles
        Text(
            buildAnnotatedString {
                // Configura el estilo para el marcador local
                withStyle(
                    style = SpanStyle(
                        color = textColor,
                        fontWeight = if (homeDetail.isNullOrEmpty()) FontWeight.Bold else FontWeight.Normal,
                        fontStyle = AppTheme.typography().scoreText.fontStyle,
                    )
                ) {
                    // Bold only when there is no home detail, so one part of each side carries the
                    // emphasis: with score "21" and detail "3", "21" is normal and "(3)" is bold.
                    append(homeTeamScore) // Marcador del equipo local
                }

                // Detalle del marcador local
                if (!homeDetail.isNullOrEmpty()) {
                    withStyle(
                        style = SpanStyle(
                            color = textColor,
                            fontWeight = FontWeight.Bold,
                            fontStyle = AppTheme.typography().scoreText.fontStyle,
                        )
                    ) {
                        // The leading space separates the detail from the score, giving "21 (3)".
                        append(" ".plus(homeDetail))
                    }  // Detalle del equipo local
                }

                // Guion entre marcadores
                withStyle(
                    style = SpanStyle(
                        color = textColor,
                        fontWeight = FontWeight.Normal,
                        fontStyle = AppTheme.typography().scoreText.fontStyle,
                    )
                ) {
                    // The separator is always drawn, in normal weight, whether or not any details
                    // exist.
                    append(" - ")
                }  // Separador entre marcadores

                // Detalle del marcador visitante
                if (!awayDetail.isNullOrEmpty()) {
                    withStyle(
                        style = SpanStyle(
                            color = textColor,
                            fontWeight = FontWeight.Bold,
                            fontStyle = AppTheme.typography().scoreText.fontStyle,
                        )
                    ) {
                        // The detail comes before the away score on this side, and the trailing
                        // space separates them, so detail "5" and score "14" read "(5) 14".
                        append(awayDetail.plus(" "))
                    }  // Detalle del equipo visitante
                }
                // Mirrors the home side: with both details set the full line is "21 (3) - (5) 14";
                // with neither it is "21 - 14", and both scores are bold.
                withStyle(
                    style = SpanStyle(
                        color = textColor,
                        fontWeight = if (awayDetail.isNullOrEmpty()) FontWeight.Bold else FontWeight.Normal,
                        fontStyle = AppTheme.typography().scoreText.fontStyle,
                    )
                ) {
                    append(awayTeamScore)
                }
            },
        )

        // Gives the away shield the same gap from the text as the home shield.
        Spacer(modifier = Modifier.width(AppTheme.dimensions().spacingXxs))

        // Mostrar el escudo del equipo visitante
        ImageLoader.loadGifImage(
            url = awayTeamLogo,
            modifier = Modifier
                .padding(6.dp)
                .size(shieldSize),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )
    }






}

/**
 * The default colours are read from the current design system when the function is composed;
 * CommentMatchResultItem always passes both, so it never uses them.
 */
@Composable
fun SectionPeriodComment(
    modifier: Modifier,
    periodIconRes: Int,
    content: String,
    textColor: Color = MakerTheme.LocalDesignSystem.current.comment().text(),
    iconTint: Color = MakerTheme.LocalDesignSystem.current.comment().icon(),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is scaled to fit a square of spacingXl and recoloured with iconTint.
        Image(
            painter = painterResource(periodIconRes),
            contentDescription = periodIconRes.toString(),
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .size(AppTheme.dimensions().spacingXl),
            colorFilter = ColorFilter.tint(iconTint)
        )

        // Gives a fixed gap between the icon and the text.
        Spacer(
            modifier = Modifier.width(
                AppTheme.dimensions().spacingXl
            )
        )

        // Weight 1f gives the text all the width left after the icon and the spacer, so long
        // content wraps instead of pushing the row wider.
        Text(
            text = content,
            modifier = Modifier.weight(1f),
            color = textColor,
            textAlign = TextAlign.Start,
            style = AppTheme.typography().commentText,
        )
    }
}

/**
 * The result of a period in the form the rugby comments call it: the two scores with the teams'
 * names and the period's [description] beside its icon ([typeRes]).
 */
@Composable
fun CommentMatchResultComponents(
    homeScore: String,
    awayScore: String,
    description: String,
    @androidx.annotation.DrawableRes typeRes: Int,
    homeName: String,
    awayName: String,
    homeColor: Color,
    awayColor: Color,
) = CommentMatchResultItem(
    homeTeamScore = homeScore,
    awayTeamScore = awayScore,
    content = description,
    periodIconRes = typeRes,
    homeTeamLogo = homeName,
    awayTeamLogo = awayName,
    textColor = homeColor,
    iconTint = awayColor,
)
