/*
 * Adapts a grid Module to ottDrawer. It takes the items from moduleData when that is a ModuleOtt,
 * and otherwise uses an empty list. The header model, grid config and callbacks are forwarded
 * unchanged.
 */
package ott.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.ott2.ModuleOtt
import app.state.Placeholder

@Composable
fun ottScreen(
    module: Module,
    gridConfig: GridConfig? = null,
    ottViewModel: OttViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onHeaderButtonClick: (PageRef?) -> Unit,
    onOttClick: (videoUrl: String) -> Unit,
) {
    val moduleData = module.moduleData
    // Data of any other type, or a null list, becomes an empty list, which makes ottDrawer hide
    // its content.
    val ottList = (moduleData as? ModuleOtt)?.data?.map { it }.orEmpty()
    return ottDrawer(
        ottList = ottList,
        gridConfig = gridConfig,
        moduleHeaderModel = module.moduleHeaderModel,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onHeaderActonClick = onHeaderButtonClick,
        onOttClick = onOttClick
    )
}
