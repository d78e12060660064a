/*
 * Draws a single full-width row for a period comment: a tinted icon from a drawable resource, a
 * fixed gap, then the title in the theme's comment text style. The text and icon colours default
 * to the theme's primary colours, and the caller can override them.
 */
package app.comments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme

@Composable
fun CommentPeriodDefaultItemCommon(
    modifier: Modifier = Modifier,
    iconRes: Int,
    title: String = "",
    textColor: Color = AppTheme.colors.text.primary,
    iconColor: Color = AppTheme.colors.icon.primary
) {

    // The caller's modifier comes first in the chain, so any padding or size it carries wraps
    // around the row's vertical padding and its uneven start and end padding.
    Row(
        modifier = modifier
            .padding(vertical = AppTheme.dimens.verticalPadding)
            .padding(start = AppTheme.dimens.itemSpacing, end = AppTheme.dimens.cardPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is sized by the same itemSpacing dimension that sets the row's start padding
        // and the gap after the icon.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = iconRes.toString(), modifier = Modifier.size(AppTheme.dimens.itemSpacing),
            tint = iconColor
        )
        Spacer(Modifier.width(AppTheme.dimens.itemSpacing))
        val style = AppTheme.typography.commentText

        Text(
            title,
            color = textColor,
            textAlign = TextAlign.Start,
            style = style
        )
    }
}
