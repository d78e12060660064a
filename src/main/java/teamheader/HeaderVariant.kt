/*
 * Header layouts, each tied to the config key that selects it.
 */
package teamheader

enum class HeaderVariant(val key: String) {
    VARIANT_A("layout-rugby-competition-team-a"),
    VARIANT_B("layout-rugby-competition-team-b")
}
