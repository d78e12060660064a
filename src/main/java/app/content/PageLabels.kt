/*
 * Maps a page configuration to a short label. Home pages give "home". List pages are labelled by
 * the type of the first module in their first grid. Other pages use their name, or "n/a" when the
 * name is empty.
 */
package app.content

import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.domain.grid.PageType

object PageLabels {
    /** [pageLabel] of this page, as the player page's widgets call it. */
    @JvmName("pageLabelOf")
    fun PageConfig.pageLabel(): String = pageLabel(this)

    fun pageLabel(page: PageConfig): String {
        val type: String = "n/a"
        var title = page.name
       return when (page.type) {
            PageType.HOME -> "home"
            PageType.LIST -> {
                 // An empty grid or module list, or an unlisted module type, falls to the name;
                 // e.g. a list page with no grids named "Club" gives "Club", and one with an empty
                 // name gives "n/a".
                 when (
                     page.grids.firstOrNull()
                         ?.modules
                         ?.firstOrNull()
                         ?.moduleType
                 ) {
                     ModuleType.LIST_PLAYER -> "players"
                     ModuleType.LIST_NEWS -> "news"
                     ModuleType.LIST_GALLERY -> "galleries"
                     ModuleType.LIST_VIDEO -> "videos"
                     ModuleType.LIST_FAN_DIRECTORY -> "peñas"
                     ModuleType.LIST_CALENDAR -> "matches"
                     ModuleType.LIST_MAGAZINE -> "magazine"
                     else -> if (title.isNotEmpty()) title  else type
                 }
            }

            else -> {
                if (title.isNotEmpty())
                    title
                else
                    "n/a"
            }
        }

    }
}
