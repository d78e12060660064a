package app.comparator.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R

/**
 * The comparator's shared pieces (ComparatorSingletons) as its lists and sheets read them: the
 * empty-results items, and the texts of the sheet's button and of the team and position fields.
 */
internal object EmptyStates {
    val noResultsItem: @Composable LazyItemScope.() -> Unit = NoResultsItemLambda
    val noResultsItemPreview: @Composable LazyItemScope.() -> Unit = NoResultsItemPreviewLambda

    val selectorButtonText: String
        @Composable get() = stringResource(R.string.ch_selector_sheet_button)
    val teamLabel: String
        @Composable get() = stringResource(R.string.team)
    val positionLabel: String
        @Composable get() = stringResource(R.string.position)
}
