/*
 * Holds, as package-level values, the composable lambdas defined in the neighbouring files, so
 * callers refer to them by one shared name.
 */
package app.comparator.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared composable content used by the bottom sheet comparator
internal val noResultsItem: @Composable LazyItemScope.() -> Unit = NoResultsItemLambda
/**
 * Points to a separate lambda whose body matches noResultsItem's, so each can be changed on its
 * own.
 */
internal val noResultsItemPreview: @Composable LazyItemScope.() -> Unit = NoResultsItemPreviewLambda
internal val selectorButtonText: @Composable () -> Unit = SelectorButtonTextLambda
internal val searchIcon: @Composable () -> Unit = SearchIconLambda
internal val teamLabel: @Composable () -> Unit = TeamLabelLambda
internal val positionLabel: @Composable () -> Unit = PositionLabelLambda
