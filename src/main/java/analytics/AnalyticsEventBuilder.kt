package analytics

import app.analytics.AnalyticsHierarchy
import tracking.Destination

/**
 * Builds the screen hierarchy reported for [destination]: its fixed levels, then the non-empty
 * [name] and [detail] the caller gives (a category, a slug, an image name…), six levels at most.
 */
class AnalyticsEventBuilder(private val destination: Destination) {

    fun build(name: String = "", detail: String = ""): AnalyticsHierarchy {
        val levels = (destination.path.toList() + listOf(name, detail).filter { it.isNotEmpty() }).take(6)
        fun level(i: Int) = levels.getOrElse(i) { "" }
        return AnalyticsHierarchy(level(0), level(1), level(2), level(3), level(4), level(5))
    }

    /** The names other screens call [build] by. */
    fun buildScreen(name: String, detail: String): AnalyticsHierarchy = build(name, detail)
    fun buildHierarchy(name: String, detail: String): AnalyticsHierarchy = build(name, detail)
    fun buildWithSections(name: String, detail: String): AnalyticsHierarchy = build(name, detail)
    fun hierarchy(name: String, detail: String): AnalyticsHierarchy = build(name, detail)
    fun withHierarchy(name: String, detail: String): AnalyticsHierarchy = build(name, detail)
    fun withParams(name: String, detail: String): AnalyticsHierarchy = build(name, detail)
    fun withParam(name: String, detail: String): AnalyticsHierarchy = build(name, detail)
    fun withProperty(name: String, detail: String): AnalyticsHierarchy = build(name, detail)
    fun withId(id: String, detail: String): AnalyticsHierarchy = build(id, detail)
    fun withLevels(lvl3: String, lvl4: String): AnalyticsHierarchy = build(lvl3, lvl4)
    fun addLevel(level: String, slug: String): AnalyticsHierarchy = build(level, slug)
}
