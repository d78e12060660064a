/*
 * Renders a match's referees as a padded column on the theme background, with one full-width row
 * per referee entry holding a RefereeItem built from the referee's name and the role's name. When
 * the referee list is empty, nothing is emitted at all. The caller's modifier, the background and
 * the padding then take no space.
 */
package app.ui.referees

import ads.ui.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.ui.components.RefereeItem
import rugby.RugbyMatch

@Composable
fun displayReferee(
    modifier: Modifier, match: RugbyMatch
) {
    match.referees.let {
        if (it.isNotEmpty()) {
            Column(
                modifier = modifier
                    .background(color = ThemeColors.background)
                    .padding(horizontal = AppTheme.spacings.size40, vertical = AppTheme.spacings.size40),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Inside this lambda, it is a single referee entry that shadows the outer list.
                // Name and role stay nullable, so an entry lacking either still gets its own row.
                it.forEach {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.spacings.size20,
                                vertical = AppTheme.spacings.size20
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        RefereeItem(
                            it.referee?.name,
                            it.role?.name,
                            Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}
