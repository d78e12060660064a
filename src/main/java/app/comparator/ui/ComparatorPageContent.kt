/*
 * Builds the comparator page's top bar from the view model's query and selected tab. The bar's
 * actions come from getTopBarActions only while a tab is selected. The back press pops the
 * navigation stack. The extra content slot draws whatever composable is currently held in
 * sheetContent, so callers swap that state to change the sheet.
 */
package app.comparator.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.navigation3.getTopBarActions
import androidx.navigation.NavController
import topappbar.RalriVelTopBar

@OptIn(ExperimentalMaterial3Api::class)
class ComparatorPageContent(
    val viewModel: ComparatorPageViewModel,
    val isEnabled: Boolean,
    val sheetState: SheetState,
    val showSheet: MutableState<Boolean>,
    val sheetContent: MutableState<@Composable () -> Unit>,
    val navController: NavController
) {
    @Composable
    operator fun invoke() {
        val title = viewModel.query.value
        // The top bar receives the negation of isEnabled, so isEnabled true passes false as its
        // enabled flag.
        val enabled = isEnabled.not()
        val selectedTab = viewModel.getSelectedTab()
        val actions = selectedTab?.let {
            val title = it.title.orEmpty()
            // A tab with no image falls back to its title as the URL, e.g. title "Derby" with a
            // null image gives urlToUse "Derby".
            val urlToUse = it.image?.let { image -> resolveImageUrlForSize(image, WallpaperSize.SMALL) } ?: title
            // Keyed on showSheet, so one SheetVisibilityLambda instance survives recompositions
            // until a different MutableState is passed in.
            val onInfoClick = remember(showSheet) { SheetVisibilityLambda(showSheet) }
            getTopBarActions(title, urlToUse, sheetState, onInfoClick)
        }.orEmpty()
        val modifier = Modifier.size(150.dp)
        val onBackPress = PopBackStackAction(navController)
        RalriVelTopBar(
            title,
            enabled,
            actions,
            modifier = modifier,
            additionalContent = { sheetContent.value() },
            onBackPress = onBackPress
        )
    }
}
