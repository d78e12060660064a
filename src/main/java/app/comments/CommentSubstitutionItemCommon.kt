/*
 * Renders a substitution event as a card: a header row with the time, a substitution label and the
 * team logo, then one row for the incoming player and one for the outgoing player. The caller
 * supplies each player's picture as a composable slot, so this code only handles layout. The
 * header and both player rows put a guideline at 16% of the width, so the time and the two row
 * badges share one leading column.
 */
package app.comments

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.colors.cardBackgroundColor
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.theme.AppTheme
import app.ui.components.CustomCard
import com.weldaria.maker.common.R

/**
 * The two slots are invoked exactly where each player row places its icon, so any size they take
 * comes straight from the caller.
 */
@Composable
fun CommentSubstitutionItemCommon(
    modifier: Modifier = Modifier,
    substitutionTime: String,
    teamLogo: String?,
    playerNameIn: String,
    imageContentIn: @Composable () -> Unit,
    playerNameOut: String,
    imageContentOut: @Composable () -> Unit
) {
    CustomCard(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColor()),
        shape = RoundedCornerShape(AppTheme.shapes.card.cornerRadius),
        false
    ) {
        // Padding is uneven: small at the sides, medium on top and large at the bottom.
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.small)
                .padding(top = AppTheme.dimens.medium, bottom = AppTheme.dimens.large)
        ) {
            // A null logo becomes an empty string because the header takes a non-null URL.
            SectionSubstitutionHeader(substitutionTime, teamLogo ?: "")
            Spacer(Modifier.height(AppTheme.dimens.small))
            // The incoming player comes first and is marked by the player_in_bg drawable; the
            // outgoing row below uses player_retired_bg.
            SectionSubstitutionPlayer(
                playerImage = R.drawable.player_in_bg,
                playerName = playerNameIn,
                imageContent = imageContentIn
            )
            Spacer(Modifier.height(AppTheme.dimens.small))
            SectionSubstitutionPlayer(
                playerImage = R.drawable.player_retired_bg,
                playerName = playerNameOut,
                imageContent = imageContentOut
            )
        }
    }
}

@Composable
fun SectionSubstitutionHeader(timeSubstitution: String, teamLogo: String) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Three references laid out left to right: the time, the label and the logo.
        val (refTime, refLabel, refLogo) = createRefs()
        // Marks the end of the leading column
        val startGuideline = createGuidelineFromStart(0.16f)
        // The time spans from the parent start to the 16% guideline and is centred in that column.
        Text(
            text = timeSubstitution,
            modifier = Modifier.constrainAs(refTime) {
                start.linkTo(parent.start)
                end.linkTo(startGuideline)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            color = LocalContentColor.current,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleLarge
        )

        // The label is pinned 16dp from both the time and the logo, with fill-to-constraints
        // width, so it takes whatever width the other two leave.
        Text(
            text = stringResource(R.string.rugby_substitution),
            modifier = Modifier.constrainAs(refLabel) {
                start.linkTo(refTime.end, margin = 16.dp)
                end.linkTo(refLogo.start, margin = 16.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            color = AppTheme.colors.text.accent,
            style = AppTheme.typography.titleLarge
        )

        // Padding is applied before size, so the logo is drawn at 32dp and takes 48dp of width
        // with its 8dp padding on each side. Only its end is pinned, so it hugs the right edge.
        ImageLoader.loadGifImage(
            url = teamLogo,
            modifier = Modifier
                .padding(8.dp)
                .size(32.dp)
                .constrainAs(refLogo) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentScale = ContentScale.Crop,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            alignment = Alignment.TopCenter
        )
    }
}

@Composable
fun SectionSubstitutionPlayer(playerImage: Int, playerName: String, imageContent: @Composable () -> Unit) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Here refTime refers to the background image, not to a time.
        val (refTime, refIconContainer, refPlayerName) = createRefs()
        // Marks the end of the leading column
        val startGuideline = createGuidelineFromStart(0.16f)

        // The image is bound to the same 16% guideline as the header time, so the badge sits under
        // the time column.
        Image(
            painter = painterResource(playerImage),
            contentDescription = "",
            modifier = Modifier.constrainAs(refTime) {
                start.linkTo(parent.start)
                end.linkTo(startGuideline)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
        )

        // The slot box has no end constraint, so it wraps whatever the caller draws and pushes the
        // name to the right.
        Box(
            modifier = Modifier.constrainAs(refIconContainer) {
                start.linkTo(refTime.end, margin = 16.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            contentAlignment = Alignment.TopStart
        ) {
            imageContent()
        }

        // The name runs from 8dp past the icon box to the parent end on one line, and ellipsis
        // hides any overflow.
        Text(
            text = playerName,
            modifier = Modifier.constrainAs(refPlayerName) {
                start.linkTo(refIconContainer.end, margin = 8.dp)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            color = LocalContentColor.current,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.bodyLarge
        )
    }
}
