/*
 * A navigation entry with an optional icon and target page, which can nest child entries to form a
 * tree.
 */
package app.navigation2

import app.domain.grid.PageConfig

data class NavBarItem(
    val name: String,
    val icon: String?,
    val page: PageConfig?,
    val children: List<NavBarItem>?
)
