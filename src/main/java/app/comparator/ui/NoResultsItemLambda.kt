/*
 * Shows the shared empty view with the localized no-results message, for use as a lazy list item.
 */
package app.comparator.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.error.EmptyView

internal val NoResultsItemLambda: @Composable LazyItemScope.() -> Unit = {
    val message = stringResource(R.string.no_results_available)
    EmptyView(text = message)
}
