/*
 * Composable lambda object that renders a tab title label as a lazy grid item: full-width
 * body-style text, padded at the start by the theme's start dimension and limited to two lines.
 */
package allplayers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.a_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme

internal class TabTitleItem(private val label: String) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // TAB CONTENT ITEM: RENDER HEADER (STYLE, MODIFIER, COLOR, OVERFLOW, MAX LINES)
        val style = AppTheme.typography.body
        val modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme.dimens.start)
        val contentColor = a_2.a()
        val overflow = TextOverflow.Ellipsis

        // Labels longer than two lines are cut off with a trailing ellipsis instead of growing the
        // row.
        Text(
            text = label,
            modifier = modifier,
            color = contentColor,
            overflow = overflow,
            maxLines = 2,
            style = style
        )
    }
}
