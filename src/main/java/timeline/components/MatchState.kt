/*
 * Shows a match phase, such as kick-off or full time, as a one-line uppercase caption inside a
 * rounded box filled with the card background colour. The label comes from a string resource
 * chosen by the state. The text colour is picked by ColorContrast from the strong text colour and
 * the background, which is passed as a hex string.
 */
package timeline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.format.colorToHexString
import app.theme.AppTheme
import com.weldaria.maker.common.R
import java.util.Locale

@Composable
fun MatchState(state: MatchStateType) {
  // This when has no else, so a new MatchStateType constant must get a label here or the
  // code will not compile. Both shootout constants share one label. Uppercasing uses the device's
  // default locale, so its casing rules apply.
  val text = when (state) {
    MatchStateType.KICK_OFF -> stringResource(R.string.rugby_kickoff)
    MatchStateType.HALF_TIME -> {
      stringResource(R.string.rugby_half_time)
    }
    MatchStateType.FULL_TIME -> stringResource(R.string.rugby_full_time)
    MatchStateType.SUBSTITUTION -> stringResource(R.string.rugby_event_substitution)
    MatchStateType.CARDS -> stringResource(R.string.rugby_cards)
    MatchStateType.POINTS -> stringResource(R.string.rugby_event_points)
    MatchStateType.EXTRA_TIME -> stringResource(R.string.extra_time)
    MatchStateType.PENALTY_SHOOTOUT -> stringResource(R.string.rugby_penalty_shootout)
    MatchStateType.SHOOTOUT_PERIOD_START -> stringResource(R.string.rugby_penalty_shootout)
    MatchStateType.GOALS -> stringResource(R.string.goals)
  }.uppercase(Locale.getDefault())

  // Padding comes before background, so the vertical spacing lies outside the coloured rounded
  // shape.
  Box(
    modifier = Modifier
      .padding(vertical = AppTheme.spacing.small)
      .background(
        AppTheme.colors.card.background,
        shape = RoundedCornerShape(AppTheme.shapes.small.cornerSize()))
  ) {
    val backgroundColor = colorToHexString(AppTheme.colors.card.background)
    // The strong text colour and its name are passed along with the background hex, and the label
    // uses whatever colour comes back, so the contrast choice is made inside ColorContrast.
    val textColor = ColorContrast.chooseContrastTextColor(
      AppTheme.colors.text.strong,
      "TEXT_STRONG",
      backgroundColor
    )
    // Long localized labels are cut to one line with an ellipsis, and the 2dp/8dp padding sits
    // inside the coloured box.
    Text(
      modifier = Modifier.padding(vertical = 2.dp, horizontal = 8.dp),
      text = text,
      color = textColor,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = AppTheme.typography.caption,
    )
  }

}
