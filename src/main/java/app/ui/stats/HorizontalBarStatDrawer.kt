package app.ui.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.LocalDesignSystem as LocalColors
import app.theme.LocalSpacings
import app.theme.LocalTypography
import app.ui.components.DividerColors.dividerColor

/**
 * Draws a titled stat row above a bar whose filled width is statValue divided by maxValue.
 */
@Composable
fun HorizontalBarStatDrawer(
  modifier: Modifier = Modifier,
  statTitle: String,
  statValue: Float,
  maxValue: Float = 100f,
  statValueString: String,
  statSubtitle: String? = null,
  barColor: Color = LocalColors.current.accent.primary,
  titleColor: Color = LocalColors.current.text.primary,
  titleStyle: TextStyle = LocalTypography.current.text10bUppercase,
  valueColor: Color = LocalColors.current.surface.text,
  valueStyle: TextStyle = LocalTypography.current.title40,
  subtitleColor: Color = LocalColors.current.surface.text,
  subtitleStyle: TextStyle = LocalTypography.current.title50,
  showIndicator: Boolean = false,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      if (showIndicator) {
        // Uses barColor so the square matches the bar it labels.
        Box(
          modifier =
            Modifier.padding(end = LocalSpacings.current.size40)
              .size(8.dp)
              .background(barColor)
        )
      }
      // The weight takes the leftover width, which pushes the value and subtitle to the row's end.
      Text(
        text = statTitle,
        modifier = Modifier.weight(1f),
        color = titleColor,
        style = titleStyle,
      )
      Text(
        text = statValueString,
        modifier = Modifier.padding(end = 6.dp),
        color = valueColor,
        style = valueStyle,
      )
      // A null subtitle adds nothing, but an empty string still adds its padding.
      statSubtitle?.let {
        Text(
          text = it,
          modifier = Modifier.padding(end = 6.dp),
          color = subtitleColor,
          style = subtitleStyle,
        )
      }
    }
    // The Box is as tall as the 4dp bar, so the 1dp divider along its bottom edge forms the track
    // under the fill. With the default maxValue of 100, a statValue of 42 fills 42% of the width.
    Box(
      modifier = Modifier.fillMaxWidth().padding(top = LocalSpacings.current.size40),
      contentAlignment = Alignment.TopStart,
    ) {
      HorizontalDivider(
        modifier = Modifier.align(Alignment.BottomCenter),
        thickness = 1.dp,
        color = dividerColor(),
      )
      // Filled part of the bar, proportional to statValue / maxValue
      Box(
        modifier =
          Modifier.fillMaxWidth(statValue / maxValue).height(4.dp).background(barColor)
      )
    }
  }
}

/**
 * The bar in the form the team stats cards call it: [value] out of [max] with [valueText] beside
 * [label]; [startTextStyle] draws the label in the body style instead of the upper-case one.
 */
@Composable
fun HorizontalBarStatDrawer(
  modifier: Modifier = Modifier,
  label: String,
  value: Float,
  max: Float,
  valueText: String,
  color: Color,
  startTextStyle: Boolean = false,
) = HorizontalBarStatDrawer(
  modifier = modifier,
  statTitle = label,
  // An empty max (no matches, no goals) draws an empty bar.
  statValue = if (max > 0f) value else 0f,
  maxValue = if (max > 0f) max else 1f,
  statValueString = valueText,
  barColor = color,
  titleStyle = if (startTextStyle) LocalTypography.current.body20 else LocalTypography.current.text10bUppercase,
)

/** The bar in the form the rugby team stats call it. */
object HorizontalBarStatDrawer {

  /**
   * [quantity] out of [bonus] (a percentage by default); [guide] and [guideSufix] make the value
   * text, and [showTotal] adds "/ bonus" after it.
   */
  @Composable
  fun drawHorizontalBar(
    modifier: Modifier = Modifier,
    title: String,
    quantity: Float,
    bonus: Float = 100f,
    guide: String,
    guideSufix: String = "",
    color: Color,
    showTotal: Boolean = false,
  ) = HorizontalBarStatDrawer(
    modifier = modifier,
    statTitle = title,
    statValue = if (bonus > 0f) quantity.coerceIn(0f, bonus) else 0f,
    maxValue = if (bonus > 0f) bonus else 1f,
    statValueString = guide + guideSufix,
    statSubtitle = if (showTotal) "/ ${bonus.toInt()}" else null,
    barColor = color,
  )
}
