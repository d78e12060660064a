/*
 * Wraps a head-to-head module in a shared frame: a small spacer, then a centred column on the
 * theme background holding a one-line title, the caller's content and an optional subtitle of up
 * to three lines.
 */
package app.peltavio.headtohead

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme

@Composable
fun HeadToHeadCommonModuleContainer(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    content: @Composable () -> Unit
) {

    // This spacer sits outside the column, so the gap falls above the background and is emitted
    // straight into whatever layout the caller places this in.
    Spacer(modifier = Modifier.height(AppTheme.dimens.small))

    Column(
        modifier = modifier
            .background(AppTheme.colors.background)
            .padding(AppTheme.dimens.small),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is drawn even when it is the default empty string.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            color = AppTheme.colors.normalTextColor.color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body
        )

        content()

        // A null subtitle adds nothing, not even the medium spacer, while an empty string still
        // adds the spacer and an empty text.
        when (subtitle) {
            null -> Unit
            else -> {
                Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = subtitle,
                    color = AppTheme.colors.inverseNormalTextColor.color,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTheme.typography.subtitle
                )
            }
        }
    }
}
