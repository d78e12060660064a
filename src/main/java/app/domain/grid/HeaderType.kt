/*
 * Header kinds, each mapped to the lowercase string held in type.
 */
package app.domain.grid

enum class HeaderType(val type: String) {
    BRAND("brand"),
    ENTITY("entity"),
    CUSTOM("custom"),
    NONE("none")
}
