/*
 * Access levels, each carrying its lowercase string form in type.
 */
package app.domain.grid

enum class AccessStatus(val type: String) {
    PUBLIC("public"),
    RESTRICTED("restricted")
}
