/*
 * Draws a stats card: an optional highlighted title row above a list of key/value rows, with thin
 * dividers between the rows. Each color arrives as an optional hex string. When one is given it is
 * passed to parseHexColor; when it is null a default is used. The object of the same name turns
 * entries with Any? values into display strings before calling the composable, so callers pass raw
 * values rather than formatted text.
 */
package app.ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.d_2
import androidx.compose.runtime.snapshots.a_2
import ads.ui.ThemeColors
import app.format.parseHexColor
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.CustomCard

/**
 * Every color parameter is an optional hex string, and null selects the default for that slot.
 * secondaryStatsList is drawn in the given order, with one row per entry.
 */
@Composable
fun CardStatsDrawer(
    modifier: Modifier = Modifier,
    backgroundColor : String? = null,

    highlightStatText : String,
    highlightStatValue : String,

    textStyle: TextStyle = AppTheme.typography.statTitle,
    highlightTextColor: String? = null,
    highlightValueColor: String? = null,

    secondaryStatsList: List<Map.Entry<String, String>>,

    secondaryKeyColor: String? = null,
    secondaryValueColor: String? = null
) {

    // A null backgroundColor falls back to the theme's card background.
    val cardColor = backgroundColor?.let { parseHexColor(it) }
        ?: ThemeColors.cardBackground()

    val this_cardColors = CardDefaults.cardColors(
        containerColor = cardColor
    )

    CustomCard(
        modifier = modifier.padding(MakerTheme.spacing.medium).fillMaxWidth(),
        colors = this_cardColors,
        shape = RoundedCornerShape(MakerTheme.shapes.card.cornerRadius),
        false
    ) {
        Column(
            modifier = Modifier.padding(MakerTheme.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // An empty title hides the whole highlight row, including its value, even when
            // highlightStatValue is non-empty.
            if ((highlightStatText.count() > 0) ) {
                Row(
                    modifier = Modifier.padding(bottom = MakerTheme.spacing.small),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weights 1 and 0.4 split the row width about 71% to 29% between title and
                    // value (1/1.4 and 0.4/1.4).
                    Text(
                        text = highlightStatText,
                        modifier = Modifier.weight(1f),
                        color = highlightTextColor?.let { parseHexColor(it)}
                            ?:  a_2.a() ,
                        textAlign = TextAlign.Start,
                        style = textStyle
                    )
                    Text(
                        text = highlightStatValue,
                        modifier = Modifier.weight(0.4f),
                        color = highlightValueColor?.let{parseHexColor(it)}
                            ?: a_2.a(),
                        textAlign = TextAlign.End,
                        style = MakerTheme.typography.highlightValue
                    )
                }
            }

                // An empty list draws no rows and no dividers.
                secondaryStatsList.forEachIndexed { index, stat ->

                    val (key, value) = stat

                    // Dividers go only between rows, never above the first one. For example, three
                    // entries give two dividers.
                    if (index != 0) {
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = AppTheme.colors.lines.divider
                        )
                    }

                    Row(
                        modifier = Modifier.padding(vertical = MakerTheme.spacing.medium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Weights 0.7 and 0.3 give the key 70% of the row width and the value 30%.
                        Text(
                            text = key,
                            modifier = Modifier.weight(0.7f),
                            color = secondaryKeyColor?.let{parseHexColor(it)}
                                ?: d_2.a() ,
                            textAlign = TextAlign.Start,
                            style = MakerTheme.typography.statKey
                        )
                        Text(
                            text = value,
                            modifier = Modifier.weight(0.3f),
                            color = secondaryValueColor?.let{parseHexColor(it)}
                                ?:  a_2.a(),
                            textAlign = TextAlign.End,
                            style = MakerTheme.typography.statValue
                        )
                    }
                }
            }
    }
}

/**
 * The card in the forms the team and player stats screens call it: a title row (title and its
 * value) above the list of key/value rows. A Float value is shown as a formatted number.
 */
object CardStatsDrawer {

    /**
     * Turns each value into display text and keeps its key unchanged. A Float is formatted with
     * the default locale's number format, so 1234.5f becomes "1,234.5" in an English locale. A
     * null becomes an empty string, and anything else, a Double included, uses toString.
     */
    private fun List<Map.Entry<String, Any?>>.asTextRows(): List<Map.Entry<String, String>> =
        map { (key, value) ->
            val text = when (value) {
                is Float -> java.text.NumberFormat.getNumberInstance(java.util.Locale.getDefault()).format(value)
                null -> ""
                else -> value.toString()
            }
            // SimpleEntry implements Map.Entry, which is the element type CardStatsDrawer's list
            // expects.
            java.util.AbstractMap.SimpleEntry(key, text)
        }

    /**
     * Passes no colors and no background, so every color comes from the defaults in
     * CardStatsDrawer.
     */
    @Composable
    fun drawCardStats(
        title: String,
        subtitle: String,
        titleStyle: TextStyle,
        items: List<Map.Entry<String, Any?>>,
    ) = CardStatsDrawer(
        highlightStatText = title,
        highlightStatValue = subtitle,
        textStyle = titleStyle,
        secondaryStatsList = items.asTextRows(),
    )

    /**
     * The JvmName is needed because String and String? map to the same JVM type, which would make
     * this signature clash with the overload above. A null extraValue becomes empty value text,
     * and the title row still shows as long as title is non-empty.
     */
    @Composable
    @JvmName("drawCardStatsWithExtraValue")
    fun drawCardStats(
        title: String,
        extraValue: String?,
        titleFont: TextStyle,
        items: List<Map.Entry<String, Any?>>,
    ) = drawCardStats(title = title, subtitle = extraValue ?: "", titleStyle = titleFont, items = items)

    /**
     * The single value is wrapped in a one-entry list so it gets the same conversion as the table,
     * so 2.5f gives "2.5" and null gives "". The title uses the default statTitle style, and an
     * empty label hides the title row.
     */
    @Composable
    fun drawCardStats(
        label: String,
        value: Any?,
        table: List<Map.Entry<String, Any?>>,
    ) = CardStatsDrawer(
        highlightStatText = label,
        highlightStatValue = listOf(java.util.AbstractMap.SimpleEntry(label, value)).asTextRows().first().value,
        secondaryStatsList = table.asTextRows(),
    )
}
