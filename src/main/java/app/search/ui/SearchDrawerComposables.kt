/*
 * Supplies the content of a cancel button: a centred label read from a string resource, styled
 * with the theme's label typography and content colour.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import com.weldaria.maker.common.R

object SearchDrawerComposables {

    @Composable
    fun RowScope.BaseButtonContent() {
        Text(
            text = stringResource(R.string.cancel_dialog),
            color = AppTheme.colors.contentColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.label,
        )
    }

    /**
     * Declared with a RowScope receiver so it can be passed wherever row-scoped content is
     * expected.
     */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = { BaseButtonContent() }
}
