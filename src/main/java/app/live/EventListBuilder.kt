package app.live

import app.content.model.CategoryModel

/** Builds the tab row of a match phase and finds the tab it opens on. */
object EventListBuilder {

    /** The tabs as the pager shows them: each tab once, in order. */
    fun buildEntries(tabs: List<CategoryModel>): List<CategoryModel> = tabs.distinctBy { it.id }

    /** The index of [initialTab] among the phase's default tabs; the first tab when it is not one of them. */
    fun resolveTabIndex(type: EventListType, initialTab: String): Int =
        type.items().indexOfFirst { it.id == initialTab }.coerceAtLeast(0)
}
