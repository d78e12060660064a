package mappers

import app.domain.grid.PageConfig
import app.navigation2.NavBarItem
import navbar.NavBarScreenItem

/** The menu entry a navigation-bar item shows. */
val NavBarScreenItem.menuItem: NavBarItem get() = navBarItem

/** The route a navigation-bar item opens when its entry names no destination of its own. */
val NavBarScreenItem.url: String get() = route

/** The page a menu entry opens. */
val NavBarItem.destination: PageConfig? get() = page

/** The address a link page opens. */
val PageConfig.link: String? get() = url

/** The hub a page belongs to (venue, competition …), as its entity names it. */
val PageConfig.hub: String? get() = entity
