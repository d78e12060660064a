/*
 * Renders one row of a rugby lineup that compares two players: a numbered badge sits in the
 * centre, with playerData laid out to its left and rivalData mirrored to its right, all in one
 * ConstraintLayout. ListViewPlayersItem creates the badge reference and hands its
 * ConstraintLayoutScope and that reference to PlayerMatchDataLeft and PlayerMatchDataRight. Each
 * of those creates its own references in the same scope and anchors a photo to one edge of the
 * badge. Each side shows the photo, the name, an event strip (try icon, card images, first
 * substitution) and a captain marker, and a tap on any of these reports that side's playerId
 * through onPlayerClick.
 */
package app.playerdetail.compose

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.*

import app.content.IconResourceUtils
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.rugby.players.PlayersItemModel
import app.rugby.position.Player
import app.theme.AppTheme
import app.ui.shape.CornerShape
import app.ui.substitution.PlayerSubstitutionIcon

import com.weldaria.maker.common.R

/**
 * The badge is always drawn, but each side is emitted only when its data is non-null, so a row can
 * show the badge alone or with a single side.
 */
@Composable
internal fun ListViewPlayersItem(
    playersItem: PlayersItemModel,
    onPlayerClick: (String) -> Unit
) {

    Box(
        modifier = Modifier.wrapContentHeight().padding(vertical = 10.dp, horizontal = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The one reference created here belongs to the centre badge, and both side
            // composables constrain their photos against it.
            val (playerLeft) = createRefs()
            // The left side is composed before the badge, and the photos are pulled toward the
            // badge by negative margins, so the badge's zIndex(1f) is what keeps it drawn above
            // any overlap.
            playersItem.playerData?.let { PlayerMatchDataLeft(it, this, playerLeft, onPlayerClick) }
            Box(
                modifier = Modifier
                    .widthIn(min = 32.dp)
                    .heightIn(min = 24.dp)
                    .background(AppTheme.colors.brand.primary, RoundedCornerShape(AppTheme.style.shapes.small))
                    .constrainAs(playerLeft) {
                        // Centring the badge on both axes makes it the fixed axis of the row;
                        // every other element is positioned relative to it or to the parent edges.
                        centerHorizontallyTo(parent)
                        centerVerticallyTo(parent)
                    }
                    .zIndex(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = playersItem.playersNumber,
                    color = AppTheme.colors.brand.onPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title
                )
            }
            // The same badge reference is passed here as to the left side, so the two sides stay
            // symmetric around it.
            playersItem.rivalData?.let { PlayerMatchDataRight(it, this, playerLeft, onPlayerClick) }
        }
    }
}

/**
 * Draws a named icon at 12dp on a 16dp circular surface-coloured disk, resolving the drawable from
 * the name and the current theme's icon set; the caller's modifier is applied to both the disk and
 * the icon.
 */
@Composable
fun PlayerEventIcon(
    resourceName: String, modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.size(16.dp).background(AppTheme.colors.neutral.surface, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(
                id = IconResourceUtils.getIconResourceId(
                    iconName = resourceName, theme = AppTheme.style.iconTheme
                )
            ),
            contentDescription = "$resourceName icon info",
            modifier = modifier.size(12.dp),
        )
    }
}

/**
 * Draws a drawable at a square size (16dp unless given). ContentScale.Fit keeps the image's aspect
 * ratio inside that square, and the content description is empty.
 */
@Composable
fun PlayerEventImage(modifier: Modifier = Modifier, resourceId: Int, size: Dp = 16.dp) {
    Image(
        painter = painterResource(id = resourceId),
        contentDescription = "",
        contentScale = ContentScale.Fit,
        modifier = modifier.size(size)
    )
}

/**
 * Builds the left half, reading outward from the badge: the photo sits against the badge's start,
 * and the name and event strip fill the space between the parent's start and the photo. All four
 * references are created in the shared scope, so they are measured together with the badge and the
 * right side.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PlayerMatchDataLeft(
    playerData: Player,
    constraintLayoutScope: ConstraintLayoutScope,
    centerBox: ConstrainedLayoutReference,
    onPlayerClick: (String) -> Unit
) {
    val (leftPlayerIcon, leftName, leftEvents, leftCaptain) = constraintLayoutScope.createRefs()
    // The placeholder is picked by theme and passed to the loader alongside the photo URL.
    val fallbackImage = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme()
    with(constraintLayoutScope) {
        ImageLoader.loadGifImage(
            modifier = Modifier
                .constrainAs(leftPlayerIcon) {
                    // The negative 8dp margin puts the photo's end past the badge's start, and the
                    // 10dp end padding inside the photo's fixed size insets the clipped image from
                    // that edge.
                    end.linkTo(centerBox.start, (-8).dp)
                    // Linking to both the parent's top and bottom centres the photo vertically in
                    // the row.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .size(AppTheme.dimens.playerSize)
                .padding(end = 10.dp)
                .clip(CornerShape(8.dp))
                .clickable { onPlayerClick(playerData.playerId) },
            imageUrl = playerData.photo.url,
            contentScale = ContentScale.Crop,
            fallbackImage = fallbackImage
        )
        Text(
            text = playerData.displayName,
            modifier = Modifier
                .constrainAs(leftName) {
                    top.linkTo(parent.top)
                    // The name is bounded by the parent's top and the event strip's top, so it is
                    // centred in the space above the strip rather than over the whole row.
                    bottom.linkTo(leftEvents.top)
                    start.linkTo(parent.start)
                    end.linkTo(leftPlayerIcon.start, 8.dp)
                    // fillToConstraints stretches the name from the parent's start to 8dp before
                    // the photo. With TextAlign.End the text hugs the photo, and a long name wraps
                    // to two lines, then ellipsizes.
                    width = Dimension.fillToConstraints
                }
                .clickable { onPlayerClick(playerData.playerId) },
            textAlign = TextAlign.End,
            maxLines = 2,
            color = LocalContentColor.current,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.title
        )

        // The strip's bottom is aligned with the photo's bottom. Arrangement.End packs the events
        // toward the photo and wraps them onto further lines when they exceed the strip width, so
        // the substitution ends up nearest the photo and the try icon farthest from it.
        FlowRow(
            modifier = Modifier
                .constrainAs(leftEvents) {
                    start.linkTo(parent.start)
                    end.linkTo(leftPlayerIcon.start)
                    bottom.linkTo(leftPlayerIcon.bottom)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = 4.dp)
                .clickable { onPlayerClick(playerData.playerId) },
            horizontalArrangement = Arrangement.End,
        ) {
            // scoredTry is nullable, and comparing it with true treats null the same as false.
            if (playerData.scoredTry == true) {
                PlayerEventIcon(resourceName = "try")
            }
            // CARD
            playerData.cards
                ?.forEach { entry -> PlayerSanctionCardType(modifier = Modifier.padding(start = 4.dp), entry?.type) }
            // SUBSTITUTIONS
            playerData.substitutions?.firstOrNull()?.let {
                // Only the first substitution is shown; a null or empty list shows nothing. On
                // this side the label comes before the icon, so the icon sits next to the photo.
                Row(
                    modifier = Modifier.padding(start = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The label is followed by an apostrophe, so a label of 54 renders as 54'.
                    Text(
                        text = "${it.label}\'",
                        modifier = Modifier.padding(end = 4.dp),
                        color = LocalContentColor.current,
                        style = AppTheme.typography.subtitle
                    )
                    PlayerSubstitutionIcon(
                        substitutionType = it.icon,
                    )
                }
            }
        }

        // The captain image is pinned to the photo's top-end corner. The offset of -5dp on both
        // axes moves it up and toward the photo's interior, and zIndex(1f) draws it above the
        // photo.
        if (playerData.cardRole == Player.CardRole.CAPTAIN) {
            PlayerEventImage(
                modifier = Modifier
                    .constrainAs(leftCaptain) {
                        top.linkTo(leftPlayerIcon.top)
                        end.linkTo(leftPlayerIcon.end)
                    }
                    .offset(x = (-5).dp, y = (-5).dp)
                    .zIndex(1f),
                resourceId = R.drawable.captain
            )
        }
    }
}

/**
 * Mirrors the left side: the photo's start is linked to the badge's end, the name and events are
 * start-aligned, and the events are listed in reverse order so the substitution again sits nearest
 * the photo. Unlike the left strip, wrapped lines here are spaced 4dp apart.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PlayerMatchDataRight(
    playerData: Player,
    constraintLayoutScope: ConstraintLayoutScope,
    centerBox: ConstrainedLayoutReference,
    onPlayerClick: (String) -> Unit
) {
    val (rightPlayerIcon, rightName, rightEvents, rightCaptain) = constraintLayoutScope.createRefs()
    with(constraintLayoutScope) {
        // The captain marker is composed before the photo it references; ConstraintLayout resolves
        // references regardless of composition order, and zIndex(1f) keeps it above the photo.
        if (playerData.cardRole == Player.CardRole.CAPTAIN) {
            PlayerEventImage(
                modifier = Modifier
                    .constrainAs(rightCaptain) {
                        top.linkTo(rightPlayerIcon.top)
                        // Pinned to the top-start corner, the x offset of 5dp pushes the marker
                        // right, into the photo, which mirrors the -5dp on the left side.
                        start.linkTo(rightPlayerIcon.start)
                    }
                    .offset(x = 5.dp, y = (-5).dp)
                    .zIndex(1f),
                resourceId = R.drawable.captain
            )
        }
        val fallbackImage = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme()
        ImageLoader.loadGifImage(
            modifier = Modifier
                .constrainAs(rightPlayerIcon) {
                    // The same negative margin and inner padding as on the left side, mirrored:
                    // the photo overlaps the badge's end edge by 8dp.
                    start.linkTo(centerBox.end, (-8).dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .size(AppTheme.dimens.playerSize)
                .padding(start = 10.dp)
                .clip(CornerShape(8.dp))
                .clickable { onPlayerClick(playerData.playerId) },
            imageUrl = playerData.photo.url,
            contentScale = ContentScale.Crop,
            fallbackImage = fallbackImage
        )
        Text(
            text = playerData.displayName,
            modifier = Modifier
                .constrainAs(rightName) {
                    top.linkTo(parent.top)
                    bottom.linkTo(rightEvents.top)
                    // The name starts 8dp after the photo and stretches to the parent's end,
                    // left-aligned against the photo.
                    start.linkTo(rightPlayerIcon.end, 8.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .clickable { onPlayerClick(playerData.playerId) },
            textAlign = TextAlign.Start,
            maxLines = 2,
            color = LocalContentColor.current,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.title
        )

        FlowRow(
            modifier = Modifier
                .constrainAs(rightEvents) {
                    start.linkTo(rightPlayerIcon.end)
                    end.linkTo(parent.end)
                    bottom.linkTo(rightPlayerIcon.bottom)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = 4.dp)
                .clickable { onPlayerClick(playerData.playerId) },
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
        ) {
            playerData.substitutions?.firstOrNull()?.let {
                Row(
                    modifier = Modifier.padding(
                        start = 4.dp
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The icon precedes the label here, so the icon is the element nearest the
                    // photo, matching the left side's layout.
                    PlayerSubstitutionIcon(
                        substitutionType = it.icon,
                    )
                    Text(
                        text = "${it.label}\'",
                        modifier = Modifier.padding(start = 4.dp),
                        color = LocalContentColor.current,
                        style = AppTheme.typography.subtitle
                    )
                }
            }

            // A null entry passes a null type, which PlayerSanctionCardType renders as an empty
            // box.
            playerData.cards?.forEach { entry ->
                PlayerSanctionCardType(modifier = Modifier.padding(start = 4.dp), entry?.type)
            }
            if (playerData.scoredTry == true) {
                // Wrapping the try icon in a padded Box gives it the same 4dp start spacing that
                // the card and substitution items get from their own padding.
                Box(
                    modifier = Modifier.padding(start = 4.dp),
                    contentAlignment = Alignment.TopStart,
                ) { PlayerEventIcon(resourceName = "try") }
            }
        }
    }
}

/**
 * Maps the red, double and yellow card types to their drawables; any other type, including null,
 * leaves an empty box. The modifier is applied to the image, not the box, so its padding takes
 * effect only when an image is drawn.
 */
@Composable
fun PlayerSanctionCardType(
    modifier: Modifier = Modifier, cardType: Player.CardEntry.CardType?
) {
    Box(contentAlignment = Alignment.TopStart) {
        when (cardType) {
            Player.CardEntry.CardType.RED_CARD -> {
                PlayerEventImage(
                    modifier = modifier, resourceId = R.drawable.red_card
                )
            }

            Player.CardEntry.CardType.DOUBLE_CARD -> {
                PlayerEventImage(
                    modifier = modifier, resourceId = R.drawable.double_card
                )
            }

            Player.CardEntry.CardType.YELLOW_CARD -> {
                PlayerEventImage(
                    modifier = modifier, resourceId = R.drawable.yellow_card
                )
            }

            else -> {}
        }
    }
}
