/*
 * Three design styles, each carrying a string key such as "design_1".
 */
package app.navigation2

enum class DesignStyle(val key: String) {
    A(key = "design_1"),
    B(key = "design_2"),
    C(key = "design_3")
}
