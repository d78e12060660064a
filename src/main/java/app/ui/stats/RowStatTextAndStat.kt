/*
 * Draws one comparison row with the first value on the left, the label text centred and the second
 * value on the right. Only the strictly larger value sits in a filled, rounded card tinted by its
 * entry in colors. The other side, or both sides on a tie, keeps a transparent square card. The
 * optional icon sits just inside each value, after the left card and before the right card, and
 * narrows both side columns to a fixed width. Both values go through the same formatter and share
 * the showPercent suffix.
 */
package app.ui.stats

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.chooseContrastTextColor
import app.format.colorToHexString
import app.format.parseHexColor
import app.mapping.formatNumberWithDecimals
import app.mapping.UiTextHelper
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.CustomCard

/**
 * colors holds hex strings: first tints the left value's card and second the right one's. When
 * parseHexColor returns null, the card falls back to the surface accent colour.
 */
@Composable
fun RowStatTextAndStat(
    modifier: Modifier = Modifier,
    text : String,
    value1: Float,
    value2: Float,
    showPercent: Boolean = false,
    @DrawableRes icon: Int? = null,
    colors: Pair<String, String>,
) {
    // SpaceBetween pushes the two value columns to the edges, while the weighted label in the
    // middle takes whatever width is left.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The left column is packed to the start with the card first and the optional icon after
        // it.
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(AppTheme.dimens.rowHeight)
                .width(
                    if(icon==null){
                        AppTheme.dimens.itemWidth
                    }
                    else{
                        // With an icon both side columns are fixed at 90.dp instead of itemWidth,
                        // so they keep equal widths and the label stays in the middle.
                        90.dp
                    }
                )
        ) {
            // The comparison is strict, so 3 against 3 highlights neither side. A NaN on either
            // side makes both comparisons false and leaves both cards transparent.
            val boxColor1 = if (value1 > value2) parseHexColor(colors.first) ?: AppTheme.colors.surface().accent else Color.Transparent
            // RoundedCornerShape(0) means zero percent corners, a plain square for the
            // transparent, non-highlighted case.
            val boxShape1 : RoundedCornerShape = if (value1 > value2)  RoundedCornerShape(AppTheme.shapes.card.cornerRadius()) else RoundedCornerShape(0)
            // The minimum height gives filled and transparent cards the same floor. The width cap
            // stops a long number from widening the card past itemWidth.
            CustomCard(modifier = Modifier
                .heightIn(min = 21.dp)
                .widthIn(max = AppTheme.dimens.itemWidth),
                colors = if (value1 > value2) CardDefaults.cardColors(containerColor = boxColor1) else  CardDefaults.cardColors(containerColor = Color.Transparent), shape = boxShape1) {
                // The percent suffix is appended after formatting, so the value is shown as given,
                // followed by a space and a percent sign.
                val textValue1 = if (showPercent) {
                    (formatNumberWithDecimals(value = value1, isDecimal = false, decimalPlaces = 2)) + " %"
                } else {
                    (formatNumberWithDecimals(value = value1, isDecimal = false, decimalPlaces = 2))
                }
                // When highlighted, the text contrasts with the box colour from colors.first.
                // Otherwise the box is transparent, so the text contrasts with the content's
                // background.
                val textColor1 = if(value1 > value2) chooseContrastTextColor(MakerTheme.colors.content().palette(),"TEXT_STRONG",colors.first) else chooseContrastTextColor(AppTheme.colors.content().palette(),"TEXT_MEDIUM",colorToHexString(AppTheme.colors.content().background()))
                Text(modifier = Modifier
                    .padding(horizontal = 6.dp),
                    color = textColor1,
                    text = textValue1,
                    textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = MakerTheme.typography.body10b)
            }
            // The icon follows the left card, mirroring the right column, where it comes before
            // the card.
            if(icon!=null) {
                Image(modifier = Modifier.size(AppTheme.dimens.iconSize),
                    painter = painterResource(icon),
                    contentDescription = "image")
            }
        }
        // The label is kept to one line with an ellipsis, so a long label is cut short instead of
        // pushing the value columns aside.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal= AppTheme.dimens.horizontalPadding)
                .weight(1f),
            text = text,
            color = AppTheme.colors.content().primary(),
            textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = AppTheme.typography.body20
        )
        // The right column mirrors the left one and is packed to the end.
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(AppTheme.dimens.rowHeight)
                .width(if(icon==null){
                    AppTheme.dimens.itemWidth
                }
                else{
                    90.dp
                }
                )
        ) {
            // Here the icon comes before the card, so on both sides the icons sit next to the
            // label.
            if(icon!=null) {
                Image(modifier = Modifier.size(AppTheme.dimens.iconSize),
                    painter = painterResource(icon),
                    contentDescription = "imageRight")
            }
            // This is the same strict test reversed, so at most one of the two sides is
            // highlighted.
            val boxColor2 = if (value2 > value1) parseHexColor(colors.second) ?: AppTheme.colors.surface().accent else Color.Transparent
            val boxShape2 : RoundedCornerShape = if (value2 > value1) RoundedCornerShape(AppTheme.shapes.card.cornerRadius()) else RoundedCornerShape(0)
            CustomCard(modifier = Modifier
                .heightIn(min = 21.dp)
                .widthIn(max = AppTheme.dimens.itemWidth),
                colors = if (value2 > value1) CardDefaults.cardColors(containerColor = boxColor2) else  CardDefaults.cardColors(containerColor = Color.Transparent), shape = boxShape2) {
                // The same formatter arguments as the left side keep both numbers in the same
                // format.
                val textValue2 = if (showPercent) {
                    (formatNumberWithDecimals(value = value2, isDecimal = false, decimalPlaces = 2)) + " %"
                } else {
                    (formatNumberWithDecimals(value = value2, isDecimal = false, decimalPlaces = 2))
                }
                // This mirrors textColor1: a highlighted value contrasts with colors.second, and
                // otherwise it contrasts with the content background.
                val textColor2 = if(value2 > value1) chooseContrastTextColor(MakerTheme.colors.content().palette(),"TEXT_STRONG",colors.second) else chooseContrastTextColor(AppTheme.colors.content().palette(),"TEXT_MEDIUM",colorToHexString(AppTheme.colors.content().background()))
                Text(modifier = Modifier
                    .padding(horizontal = 6.dp),
                    color = textColor2,
                    text = textValue2,
                    textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = MakerTheme.typography.body10b)
            }
        }
    }
}
