/*
 * Plain holder for six hierarchy-level strings, each defaulting to empty.
 */
package app.analytics

data class AnalyticsHierarchy(
    val level1: String = "",
    val level2: String = "",
    val level3: String = "",
    val level4: String = "",
    val level5: String = "",
    val level6: String = ""
)
