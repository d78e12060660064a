package app.rugby.stats

/** A set of rugby tabs: each tab's key and the string resource of its title, in display order. */
interface RugbyTabsState {
    fun tabs(): List<Pair<String, Int>>
}
