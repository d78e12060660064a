/*
 * Draws one player marker on a rugby field: the player image, an optional captain badge on its
 * left, an optional substitution icon on its right, and a chip with the player's number and name
 * overlapping the image's bottom edge. PlayerOnTheFieldItem places these pieces with a
 * ConstraintLayout and passes each one to its own section composable. It anchors the badge and
 * icon vertically to the image and horizontally to fractional guidelines. Each section decides for
 * itself whether to draw anything, so the parent never branches on role or substitution type.
 */
package app.ui.effects

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.foundation.Image
import com.weldaria.maker.common.R
import app.rugby.position.Player2
import app.theme.AppTheme
import app.ui.substitution.PlayerSubstitutionIcon
import app.ui.substitution.SubstitutionType
import rugby.player.image.PlayerImage
import ui.pickplayer.PickPlayer

/**
 * Default image size, used when the caller passes no size.
 */
val ItemSize = 64.dp

@Composable
fun PlayerOnTheFieldItem(
    data: Player2,
    modifier: Modifier = Modifier,
    size: Dp = ItemSize,
    onPlayerClick: (String) -> Unit
) {
    // The click handler sits on the whole layout, so a tap on the chip, badge or icon also reports
    // data.id.
    ConstraintLayout(
        modifier = modifier
            .clickable { onPlayerClick(data.id) }
    ) {
        val (refBackGround, refPlayerImage, refChipInformation, refSubstitution) = createRefs()

        // Guidelines are fractions of the layout's width. At 64dp wide, the start guide sits about
        // 2.9dp in from the start and the end guide about 12.5dp in from the end.
        val guidePlayingArrowOffset = createGuidelineFromStart(0.045f)
        val guideSubstitutionOffset = createGuidelineFromEnd(0.195f)

        // The image is pinned to the top and centred horizontally, and every other child is
        // positioned relative to it.
        PickPlayer(
            modifier = Modifier
                .constrainAs(refBackGround) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            data = PlayerImage.PlayerUrlImageFixedLight(data.image.url),
            size = size
        )

        SectionCaptainDrawable(
            modifier = Modifier
                .constrainAs(refPlayerImage) {
                    top.linkTo(refBackGround.top)
                    bottom.linkTo(refBackGround.bottom)
                    start.linkTo(guidePlayingArrowOffset)
                },
            role = data.type
        )

        // Only the first substitution is shown. A null or empty list emits nothing, and
        // refSubstitution then goes unused.
        data.substitutions?.firstOrNull()?.let { substitution ->
            SectionSubstitutionType(
                type = substitution.type,
                modifier = Modifier.constrainAs(refSubstitution) {
                    top.linkTo(refBackGround.top)
                    bottom.linkTo(refBackGround.bottom)
                    start.linkTo(guideSubstitutionOffset)
                }
            )
        }

        SectionChipInformation(
            modifier = Modifier
                .constrainAs(refChipInformation) {
                    // The negative margin pulls the chip 12dp up, so it overlaps the bottom of the
                    // image instead of sitting below it.
                    top.linkTo(refBackGround.bottom, margin = -12.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            name = data.name,
            playerNumber = data.number
        )
    }
}

@Composable
fun SectionCaptainDrawable(
    modifier: Modifier = Modifier,
    role: Player2.PlayerType
) {

    // Any role other than CAPTAIN emits nothing, leaving an empty slot at the start guideline.
    if (role == Player2.PlayerType.CAPTAIN) {
        Image(
            modifier = modifier
                .size(16.dp),
            painter = painterResource(id = R.drawable.captain),
            contentDescription = "",
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun SectionChipInformation(
    modifier: Modifier = Modifier,
    name: String,
    playerNumber: String
) {

    // The same translucent white fills both the clipped outer box and the blurred layer inside it.
    val lightBlueColor = Color.White.copy(alpha = 0.75f)
    Box(
        modifier = modifier
            .widthIn(max = 110.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(color = lightBlueColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Translucent backdrop layer behind the chip content
        Box(
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer {
                    // Decal edge treatment treats pixels outside the layer as transparent, so the
                    // blur fades out at the chip's rounded edges.
                    renderEffect = BlurEffect(
                        radiusX = 4F,
                        radiusY = 4F,
                        edgeTreatment = TileMode.Decal
                    )
                }
                .background(color = lightBlueColor)
        )
        // The small start padding keeps the number circle close to the chip's left curve, while
        // the larger end padding keeps the name text away from the right curve.
        Row(
            modifier = Modifier
                .padding(vertical = 2.dp)
                .padding(start = 2.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(
                        color = Color.Black,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = playerNumber,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.labelSmall
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // The name wraps to at most two lines and ends in an ellipsis, since the chip is
            // capped at 110dp wide.
            Text(
                text = name,
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.bodySmall
            )
        }
    }

}

@Composable
fun SectionSubstitutionType(
    type: SubstitutionType?,
    modifier: Modifier = Modifier
) {
    // A null type returns early and draws no icon.
    type ?: return
    // The when covers both enum cases: Inbound uses the theme's accent colour, and Outbound uses a
    // fixed colour.
    val containerColor = when (type) {
        SubstitutionType.Inbound -> AppTheme.colors.accent.primary
        SubstitutionType.Outbound -> Color(0xFFDC304C)
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        PlayerSubstitutionIcon(
            type = type,
            color1 = containerColor,
            color2 = Color.White,
            isSmall = false,
        )
    }
}
