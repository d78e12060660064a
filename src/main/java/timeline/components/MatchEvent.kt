/*
 * Draws one timeline event as a row. The event type picks an icon composable, and for the five
 * rugby scoring types it also picks a localized label that replaces the caller's detail text. The
 * icon goes on the scoring side: after the title for the home team and before it for the away
 * team. The row arrangement pushes the content toward that same edge. The title takes the
 * remaining width, so the icon sits at the row's outer edge.
 */
package timeline.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import timelinetypes.TimelineEventType

@Composable
fun MatchEvent(
  modifier: Modifier = Modifier,
  name: String,
  detail: String? = null,
  matchEventType: TimelineEventType,
  homeScorer: Boolean,
  isPreviewPlaying: Boolean
) {
  // Icon determination delegated to MatchEventComposables
  val icon: @Composable () -> Unit = remember(matchEventType, isPreviewPlaying) {
    when (matchEventType) {
      TimelineEventType.SANCTION_RED_CARD -> MatchEventComposables.redCardIcon
      TimelineEventType.SANCTION_YELLOW_CARD -> MatchEventComposables.yellowCardIcon
      TimelineEventType.SANCTION_DOUBLE_CARD -> MatchEventComposables.doubleCardIcon
      // Substitution is the only icon that varies: it shows the in/out image while a preview plays
      // and the plain substitution image otherwise.
      TimelineEventType.SUBSTITUTION -> {
        @Composable {
          if (isPreviewPlaying) EventImage(imageRes = R.drawable.player_in_out)
          else EventImage(imageRes = R.drawable.substitution)
        }
      }
      TimelineEventType.SCORE_DROP -> MatchEventComposables.dropGoalIcon
      TimelineEventType.SCORE_TRY -> MatchEventComposables.tryIcon
      TimelineEventType.SCORE_PENALTY -> MatchEventComposables.penaltyIcon
      TimelineEventType.SCORE_PENALTY_TRY -> MatchEventComposables.penaltyTryIcon
      TimelineEventType.SCORE_CONVERSION -> MatchEventComposables.conversionIcon
      TimelineEventType.SCORE_GOAL -> MatchEventComposables.soccerBallIcon
      TimelineEventType.OWN_GOAL -> MatchEventComposables.soccerBallThemedIcon
      TimelineEventType.PENALTY_SHOOT_OUT_GOAL -> MatchEventComposables.goalIcon
      TimelineEventType.PENALTY_SHOOT_OUT_MISSED -> MatchEventComposables.missedIcon
      else -> MatchEventComposables.emptyContent
    }
  }

  val scoreFeedEvents = listOf(
    TimelineEventType.SCORE_DROP, TimelineEventType.SCORE_TRY,
    TimelineEventType.SCORE_PENALTY, TimelineEventType.SCORE_PENALTY_TRY,
    TimelineEventType.SCORE_CONVERSION
  )
  val isScore = scoreFeedEvents.contains(matchEventType)
  // The rugby scoring types replace detail with a fixed localized label. Every other type,
  // including SCORE_GOAL, passes detail through unchanged, so the secondary text may be null.
  val finalSecondaryText = when (matchEventType) {
    TimelineEventType.SCORE_DROP -> stringResource(R.string.rugby_dropgoal_feed)
    TimelineEventType.SCORE_TRY -> stringResource(R.string.rugby_try)
    TimelineEventType.SCORE_PENALTY -> stringResource(R.string.rugby_penalty_feed)
    TimelineEventType.SCORE_PENALTY_TRY -> stringResource(R.string.rugby_penaltytry_feed)
    TimelineEventType.SCORE_CONVERSION -> stringResource(R.string.rugby_conversion_feed)
    else -> detail
  }
  Row(
    modifier = modifier,
    horizontalArrangement = if (homeScorer) Arrangement.End else Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {

    // Show icon on left for away team
    if (!homeScorer) {
      icon()
    }
    // Primary text and optional labels
    EventTitle(
      modifier = Modifier.weight(1F),
      primaryText = name,
      secondaryText = finalSecondaryText,
      alignEnd = homeScorer
    )

    // Show icon on right for home team
    if (homeScorer) {
      icon()
    }
  }
}
