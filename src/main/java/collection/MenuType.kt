/*
 * Enum whose two constants each carry one fixed string key.
 */
package collection

enum class MenuType(val key: String) {
    A("menu_a"),
    B("menu_b");
}
