/*
 * Sponsor section settings: alignment, format, display toggles, and sponsor lists grouped by
 * category.
 */
package app.config

data class SponsorsConfig(
    val active: Boolean,
    val align: String,
    val collection: List<SponsorsConfigCollection>,
    val format: String,
    val showCategories: Boolean,
    val showDividers: Boolean,
)
