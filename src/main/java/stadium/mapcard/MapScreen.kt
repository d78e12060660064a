/*
 * Lays out a stadium's map card as a padded column: an embedded map only when the stadium's
 * location allows it, then a spacer, then MapCardContent for the same StadiumData.
 */
package stadium.mapcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.stadium.model.StadiumData

@Composable
fun mapScreen(stadiumData: StadiumData) {
    Column(
        modifier = Modifier.padding(AppTheme.spacings.size40),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        stadiumData.location.let {
            // A disabled location or an empty URL skips the embed, so the column starts directly
            // with the spacer.
            if (it.enabled && (it.url.isNotEmpty())) {
                mapIframe(url = it.url)
            }
        }
        Spacer(Modifier.height(AppTheme.spacings.size30))
        MapCardContent(stadiumData)
    }

}
