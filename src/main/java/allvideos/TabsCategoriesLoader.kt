package allvideos

import android.content.Context
import app.domain.grid.FormPreset
import com.google.android.gms.common.api.l_2

/**
 * Loads the category tabs of [preset] into the view model's tabsState under the preset's key,
 * marking the entry as loading until the result arrives.
 */
suspend fun tabsCategoriesLoader(viewModel: AllVideosViewModel, preset: FormPreset, context: Context, refresh: Boolean) {
    val key = l_2.m(preset)
    viewModel.tabsState[key] = AllVideosViewModel.UiStateCategories(loading = true)
    viewModel.tabsState[key] = AllVideosViewModel.UiStateCategories(loading = false, categories = viewModel.getTabsCategories(preset, context, refresh))
}
