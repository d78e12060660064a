/*
 * Builds a table from each ModuleType ordinal to a branch number: 1 to 4 for the two
 * classification types and the two rugby standings types, and 0 for every other type, so code can
 * branch on the table entry.
 */
package app.module.classification

import app.domain.grid.ModuleType

// Maps ModuleType ordinals to the branch indices of a `when` over the module type
object ModuleClassificationSwitchMap {
    @JvmField
    val switchMapModuleType: IntArray

    init {
        val map = IntArray(ModuleType.values().size)
        // A NoSuchFieldError for a missing constant is swallowed, so that slot keeps 0 and the
        // other entries are still filled.
        try {
            map[ModuleType.MODULE_CLASSIFICATION.ordinal] = 1
        } catch (e: NoSuchFieldError) {
        }
        try {
            map[ModuleType.MODULE_CLASSIFICATION_COMPETITION.ordinal] = 2
        } catch (e: NoSuchFieldError) {
        }
        try {
            map[ModuleType.MODULE_RUGBY_STANDINGS.ordinal] = 3
        } catch (e: NoSuchFieldError) {
        }
        try {
            map[ModuleType.MODULE_RUGBY_COMPETITION_STANDINGS.ordinal] = 4
        } catch (e: NoSuchFieldError) {
        }
        switchMapModuleType = map
    }
}
