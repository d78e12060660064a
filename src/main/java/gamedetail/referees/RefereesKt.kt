/*
 * Draws a padded column on a theme background, with one full-width referee row per entry in the
 * match's referee list. Each row shows the referee's name together with the role's type and name.
 */
package gamedetail.referees

import androidx.compose.foundation.background
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.MakerTheme
import app.ui.components.RefereeItem
import app.domain.match.MatchDetail

@Composable
fun DisplayReferee(
    modifier: Modifier,
    match: MatchDetail
) {
    Column(
        modifier = modifier
            .background(
                c_2.b(currentComposer, MakerTheme.colors)
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows follow list order; an empty referee list leaves only the padded, empty background.
        match.referees.forEach { entry ->
            val position: String = entry.referee?.name ?: ""
            // Role type and name stay nullable and are passed on unchanged when the role is
            // absent.
            val roleType = entry.role?.type
            val roleName = entry.role?.name
            // The positional padding gives start 8.dp, top 12.dp, end 8.dp and bottom 8.dp.
            RefereeItem(
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, 12.dp, 8.dp, 8.dp),
                secondaryText = position,
                type = roleType,
                textOverride = roleName,
            )
        }
    }
}
