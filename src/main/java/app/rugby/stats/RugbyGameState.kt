package app.rugby.stats

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.content.model.CategoryModel

@Composable
fun toTabItems(tabs: List<Pair<String, Int>>) : List<CategoryModel> {
  val context = LocalContext.current

  return tabs.map {
    CategoryModel(
      id = it.first,
      name = context.getString(it.second),
      ""
    )
  }
}

@Composable
internal fun getTabIndex(state: RugbyTabsState, idTab: String): Int {
  // An unknown tab id falls back to the first tab, index 0, rather than -1.
  return state.tabs().indexOfFirst { it.first == idTab }.takeIf { it >= 0 } ?: 0
}
