/*
 * Draws a centred venue row under the header, showing a stadium icon followed by the venue name,
 * and reports taps through a callback. The name and the click target are checked separately. A
 * null or empty name draws no row at all. A null or empty target still leaves the row clickable,
 * but taps then do nothing.
 */
package rugby.peltavio.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.content.IconResourceUtils
import app.theme.AppTheme

/**
 * onStadiumClick only ever receives a non-empty clickTarget, never the venue name.
 */
@Composable
fun ShowVenue(
    venueName: String?,
    clickTarget: String?,
    onStadiumClick: (String) -> Unit
) {
    // The column is always emitted with its top padding, so it takes vertical space even when no
    // venue row is drawn inside it.
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimens().venueTopPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        venueName
            ?.takeIf { it.isNotEmpty() }
            ?.let { venueN ->

                Row(
                    modifier = Modifier.clickable {
                        clickTarget?.takeIf { it.isNotEmpty() }?.let(onStadiumClick)

                    },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    // The icon is looked up by name for the theme's icon style. Its end padding is
                    // applied after size(18.dp), so the gap is taken from inside the 18dp box
                    // rather than added beside it.
                    Icon(
                        painter = painterResource(
                            IconResourceUtils.getIconResourceId(
                                "rugby_stadium",
                                AppTheme.resources().iconStyle
                            )
                        ),
                        contentDescription = "ArrowForward",
                        modifier = Modifier
                            .size(18.dp)
                            .padding(end = AppTheme.dimens().iconTextGap),
                        tint = AppColors.current().locationIcon!!
                    )

                    // The venue text reuses the locationIcon colour so that text and icon match.
                    RugbyMatchHeaderDrawer.renderTextTemplate(
                        venueN,
                        textStyle = AppTheme.typography().venueText,
                        color = AppColors.current().locationIcon!!
                    )
                }
            }
    }
}
