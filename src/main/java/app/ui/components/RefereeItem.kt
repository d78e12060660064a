/*
 * Renders one match-official entry. It shows a themed icon chosen by comparing the type string
 * with the VAR and TMO official types, falling back to a whistle. Beside the icon it shows a title
 * and an optional subtitle, each cut to one line with an ellipsis. When type is null, only an
 * empty padded row appears.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.content.model.MatchOfficialType
import app.theme.AppTheme
import app.theme.AppTheme as Theme

@Composable
fun RefereeItem(
    secondaryText: String?,
    type: String?,
    modifier: Modifier = Modifier,
    textOverride: String? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null type hides all content, including secondaryText and textOverride, and leaves
            // only the row's 10 dp bottom padding.
            if (type != null) {
                // The icon is decorative, so it has no content description, and it is tinted with
                // the theme's primary icon colour.
                Image(
                    painterResource(
                        when (type) {
                            // Matching is exact string equality with each official type's
                            // getType() value, and any other string gets the whistle icon.
                            MatchOfficialType.VAR.getType() -> IconResourceUtils.getIconResourceId(
                                "var",
                                Theme.objectStyle.iconSet
                            )

                            // Each icon name is resolved together with Theme.objectStyle.iconSet,
                            // so the resource follows the theme's current icon set.
                            MatchOfficialType.TMO.getType() -> IconResourceUtils.getIconResourceId(
                                "tmo",
                                Theme.objectStyle.iconSet
                            )

                            else -> IconResourceUtils.getIconResourceId(
                                "whistle",
                                Theme.objectStyle.iconSet
                            )
                        }
                    ),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppTheme.colors.icon.primary)
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // An empty override also counts as missing, so textOverride = "" with type
                    // "Referee" shows "Referee".
                    Text(
                        modifier = Modifier,
                        // Falls back to the type when no override text is given
                        text = if (textOverride.isNullOrEmpty()) type else textOverride,
                        style = AppTheme.typography.title,
                        color = LocalContentColor.current,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The subtitle uses the Material onSurfaceVariant colour instead of the
                    // content colour. A null value omits it, but an empty string still takes up a
                    // line.
                    if (secondaryText != null) {
                        Text(
                            modifier = Modifier,
                            text = secondaryText,
                            style = AppTheme.typography.subtitle,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}
