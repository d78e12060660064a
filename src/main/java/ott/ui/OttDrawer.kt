/*
 * Shows a module's video items inside a shared header and footer. ottDrawer passes its list to
 * moduleHeaderFooter and, as that component's content, either draws the items through
 * displayVideos or, when the list is empty, flips a remembered flag that hides the content.
 * displayVideos picks a layout from the item count. Every item gets the same onOttClick callback.
 */
package ott.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.ott.OttItem
import app.state.Placeholder
import app.theme.AppTheme
import components.header.moduleHeaderFooter

@Composable
fun displayVideos(
    ottList: List<OttItem>,
    onOttClick: (videoUrl: String) -> Unit
) {
    // One item gets a padded Row in which it fills the width. Any other count, including zero,
    // goes to a horizontally scrolling LazyRow. For example, a list of 3 items gives a LazyRow
    // with three items that are not full width.
    when (ottList.size) {
        1 -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.sideSpacing)
                    .semantics {
                        // This content description tells the one-item layout apart from the
                        // scrolling layout, which carries its own tag below.
                        contentDescription = "showVideos1ItemTag"
                    },
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.sideSpacing),
                verticalAlignment = Alignment.Top
            ) {
                val ott = ottList.first()
                DisplayOttItem(ottItem = ott, fullWidth = true, onOttClick = onOttClick)
            }
        }

        else -> {
            LazyRow(
                contentPadding = PaddingValues(horizontal = AppTheme.dimens.spacing),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
                modifier = Modifier.semantics {
                    contentDescription = "showVideosMoreItemsTag"
                }
            ) {
                // Items appear in list order, and each one reports clicks through the same
                // onOttClick, so callers only ever see the video URL.
                items(ottList) { ott ->
                    DisplayOttItem(
                        ottItem = ott,
                        fullWidth = false,
                        onOttClick = onOttClick
                    )
                }
            }
        }
    }
}

@Composable
fun ottDrawer(
    ottList: List<OttItem>,
    gridConfig: GridConfig? = null,
    moduleHeaderModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onHeaderActonClick: (PageRef?) -> Unit,
    onOttClick: (videoUrl: String) -> Unit,
) {
    // Starts shown. Keyed on the list, so it is shown again whenever a new list arrives and is
    // hidden again if that list is empty.
    val isShowDrawer = remember(ottList) { mutableStateOf(true) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // showContent follows isShowDrawer, so once the content block below has set it to false
        // for an empty list, the next recomposition passes false here. Placeholder changes go
        // straight to isErrorOrEmptyModule.
        moduleHeaderFooter(
            model = moduleHeaderModel,
            buttonAction = onHeaderActonClick,
            showContent = isShowDrawer.value,
            isLoading = false,
            onPlaceholderChange = isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {
            if (ottList.isNotEmpty()) {
                displayVideos(
                    ottList = ottList,
                    onOttClick = onOttClick
                )
            } else {
                // Nothing to show: hide the drawer content
                isShowDrawer.value = false
            }
        }
    }
}
