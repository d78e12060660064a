/*
 * Draws one player slot of a lineup: a ConstraintLayout of fixed 84dp height holding a 40dp
 * circle, the player's name below it, and small stat badges pinned around the circle's edges. The
 * circle shows either a remote photo or the shirt number, and tapping it reports the player id
 * through onPlayerClick. Badge data comes from PlayerStatsLineup. Each badge is drawn only when
 * its field is non-null, and for counts only when positive. A count above one adds a white
 * numbered disc next to its icon. The optional resource ids replace the default drawables for the
 * assist, goal, own-goal and star icons.
 */
package app.lineup

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.weldaria.maker.common.R
import image.RemoteImage
import app.teamstats.PlayerStatsLineup
import palette.playerCircleColor
import theme.appColors
import theme.appTypography

/**
 * showImage chooses between photo and shirt number inside the circle, isTopRow adds 4dp of
 * horizontal padding, and showRating gates the rating badge even when a score exists.
 */
@Composable
fun LineupPlayerDrawer(
    id: String,
    name: String,
    image: String,
    showImage: Boolean,
    enabled: Boolean,
    shirtNumber: String,
    assistBgRes: Int? = null,
    goalRes: Int? = null,
    ownGoalRes: Int? = null,
    starRes: Int? = null,
    placeholder: Int,
    playerStatsLineup: PlayerStatsLineup,
    onPlayerClick: (playerId: String) -> Unit,
    showRating: Boolean,
    isTopRow: Boolean
) {
    // The slot width is the screen width in dp divided by 5.4, so a 360dp-wide screen gives 360 /
    // 5.4 ≈ 66.7dp per slot.
    val configuration = LocalConfiguration.current
    ConstraintLayout(
        modifier = Modifier
            .padding(
                horizontal = if(isTopRow) 4.dp else 0.dp
                , vertical = 8.dp
            )
            .height(84.dp)
            .width((configuration.screenWidthDp / 5.4f).dp)
    ){
        // All eleven references are created on every composition, but a reference is only attached
        // to an element when its badge is drawn. assistRef holds the assist icon and assistBgRef
        // holds the assist count disc.
        val (box, nameRef, subRef, cardRef, assistRef, assistBgRef, goalRef, ownGoalRef, optaRef, goalNumRef, ownGoalNumRef) = createRefs()
        Box(
            Modifier
                .constrainAs(box) {
                    // Linking all four sides to the parent centres the circle within the padded
                    // slot, and the name is then placed below it.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .size(40.dp) // Tamaño del círculo
                .clip(CircleShape)
                .background(playerCircleColor())
                .clickable(enabled = enabled) {
                    // The id passed to this composable is reported as given; when enabled is
                    // false, clickable ignores taps and the callback never runs.
                    onPlayerClick.invoke(id)
                },
            contentAlignment = Alignment.Center
        ) {
            // With a photo the circle cannot also show the number, so the name label below takes
            // the number as a prefix instead.
            if (showImage) {
                // A non-empty image is cropped to fill the 40dp circle. An empty string switches
                // to Fit scaling with 8dp of top padding, applied to whatever RemoteImage draws in
                // that case.
                RemoteImage(
                    image,
                    if (image.isNotEmpty()) Modifier.size(40.dp) else Modifier.size(40.dp).padding(top = 8.dp),
                    if (image.isNotEmpty()) ContentScale.Crop else ContentScale.Fit,
                    placeholder,
                    Alignment.TopCenter
                )
            } else {
                Text(
                    text = shirtNumber,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = appTypography().shirtNumber,
                    color = appColors().avatar().foreground()
                )
            }
        }
        // For example, shirt number "10" and name "Ana" give "10.Ana" when showImage is true, but
        // only "Ana" when the number is already shown inside the circle.
        Text(
            text = if (showImage) "$shirtNumber.$name" else name,
            color = appColors().label().text(),
            modifier = Modifier.constrainAs(nameRef) {
                top.linkTo(box.bottom, margin = 4.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            },
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = appTypography().playerName
        )
        // The substitution icon sits at the circle's top-left corner, 2dp below its top edge.
        playerStatsLineup.substitutionIcon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(subRef) {
                        top.linkTo(box.top, margin = 2.dp)
                        start.linkTo(box.start, margin = 0.dp)
                    }
                    .size(12.dp),
            )
        }
        // Linking both start and end to the circle's start centres the card icon on the left edge
        // of the circle, 16dp down.
        playerStatsLineup.cardIcon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(cardRef) {
                        top.linkTo(box.top, margin = 16.dp)
                        start.linkTo(box.start, margin = 0.dp)
                        end.linkTo(box.start, margin = 0.dp)
                    }
                    .size(12.dp),
            )
        }
        // For assistantNumber 3 this draws the icon plus a disc reading "3", for 1 the icon only,
        // and for 0, a negative value or null nothing. The disc appears only when the count is
        // above one, which implies above zero, so assistRef is always attached before the disc
        // links to it.
        playerStatsLineup.assistantNumber?.let {
            if(it > 0) {
                Image(
                    painter = painterResource(assistBgRes ?: R.drawable.assist_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(assistRef) {
                            top.linkTo(box.top, margin = 30.dp)
                            start.linkTo(box.start, margin = 0.dp)
                        }
                        .size(12.dp),
                )
            }
            if (it > 1) {
                Box(
                    modifier = Modifier
                        .constrainAs(assistBgRef) {
                            top.linkTo(box.top, margin = 30.dp)
                            // The disc is positioned from the assist icon's start with a -8dp
                            // margin rather than from the circle.
                            start.linkTo(assistRef.start, margin = (-8).dp)
                        }
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(Color.White)
                        .border(1.dp, Color.Black, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = it.toString(),
                        color = Color.Black,
                        style = appTypography().badge,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Goals mirror the assist layout on the right side: the icon is at 30dp down against the
        // circle's end, and a count above one adds a numbered disc.
        playerStatsLineup.goals?.let {
            if(it > 0){
                Image(
                    painter = painterResource(goalRes ?: R.drawable.goal),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(goalRef) {
                            top.linkTo(box.top, margin = 30.dp)
                            end.linkTo(box.end, margin = 0.dp)
                        }
                        .size(12.dp),
                )
            }
            if (it > 1) {
                Box(
                    modifier = Modifier
                        .constrainAs(goalNumRef) {
                            top.linkTo(box.top, margin = 30.dp)
                            // The disc's end is tied to the goal icon's end with a -8dp margin.
                            // The goal icon is guaranteed to exist here because the disc needs it
                            // > 1.
                            end.linkTo(goalRef.end, margin = (-8).dp)
                        }
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(Color.White)
                        .border(1.dp, Color.Black, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = it.toString(),
                        color = Color.Black,
                        style = appTypography().badge,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Own goals sit centred on the circle's right edge at 16dp down, opposite the card icon on
        // the left.
        playerStatsLineup.ownGoals?.let {
            if (it > 0) {
                Image(
                    painter = painterResource(ownGoalRes ?: R.drawable.goal_propia),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(ownGoalRef) {
                            top.linkTo(box.top, margin = 16.dp)
                            end.linkTo(box.end, margin = 0.dp)
                            start.linkTo(box.end, margin = 0.dp)
                        }
                        .size(12.dp),
                )
            }
            // The same over-one rule as assists and goals applies, so ownGoals 2 shows the icon
            // and a disc reading "2".
            if (it >1) {
                Box(
                    modifier = Modifier
                        .constrainAs(ownGoalNumRef) {
                            top.linkTo(box.top, margin = 16.dp)
                            end.linkTo(ownGoalRef.end, margin = (-8).dp)
                        }
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(Color.White)
                        .border(1.dp, Color.Black, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = it.toString(),
                        color = Color.Black,
                        style = appTypography().badge,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Three conditions must all hold for the rating badge: optaScore is non-null, showRating
        // is true and scoreColor is non-null. If any one fails, no badge is drawn.
        playerStatsLineup.optaScore?.let { opta ->
            if (showRating) {
                playerStatsLineup.scoreColor?.let { optaBg ->
                    // Rating badge, with an optional star on the right
                    Box(
                        modifier = Modifier
                            .constrainAs(optaRef) {
                                // Linking both start and end to the circle's end centres the badge
                                // on the right edge at 2dp down, opposite the substitution icon.
                                top.linkTo(box.top, margin = 2.dp)
                                end.linkTo(box.end, margin = 0.dp)
                                start.linkTo(box.end, margin = 0.dp)
                            }
                            .widthIn(min = 22.dp)
                            .height(12.dp)
                            .clip(CircleShape)
                            .background(optaBg, RoundedCornerShape(4.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The minimum width of 22dp keeps a short score such as a single digit in
                        // a badge of stable width, while the horizontal padding lets longer text
                        // widen it.
                        Row(
                            modifier = Modifier.padding(horizontal = 4.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A score above zero is shown as its own text in white, so 7 reads
                            // "7". Zero or below shows "-" in black on the same scoreColor
                            // background.
                            Text(
                                text = if(opta > 0) opta.toString() else "-",
                                color = if(opta > 0) Color.White else Color.Black,
                                style = appTypography().rating,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.padding(horizontal = 2.dp)
                            )
                            // The star is drawn after the score inside the same Row and tinted
                            // white whatever drawable is used. hasStar only matters when the
                            // rating badge itself is shown.
                            if (playerStatsLineup.hasStar) {
                                Image(
                                    painter = painterResource(starRes ?: R.drawable.star_default_line),
                                    contentDescription = null,
                                    modifier = Modifier.size(8.dp),
                                    colorFilter = ColorFilter.tint(Color.White)
                                )
                            }
                        }
                    }
                }
            }
        }

    }
}
