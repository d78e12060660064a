/*
 * Composable helpers that turn id and string-resource pairs into tab categories and find a tab's
 * position by id.
 */
package app.rugby.stats

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.content.model.CategoryModel

@Composable
fun List<Pair<String, Int>>.toTabItems() : List<CategoryModel> {
  val context = LocalContext.current

  return map {
    CategoryModel(
      id = it.first,
      name = context.getString(it.second),
      ""
    )
  }
}

@Composable
internal fun RugbyTabsState.getTabIndex(idTab: String): Int {
  // An unknown id gives -1, so takeIf falls back to the first tab.
  return tabs().indexOfFirst { it.first == idTab }.takeIf { it >= 0 } ?: 0
}
