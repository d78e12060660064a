/*
 * Shows the same localized no-results empty view as NoResultsItemLambda, as a separate lazy list
 * item value.
 */
package app.comparator.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.error.EmptyView

internal val NoResultsItemPreviewLambda: @Composable LazyItemScope.() -> Unit = {
    val message = stringResource(R.string.no_results_available)
    EmptyView(text = message)
}
