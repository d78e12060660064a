/*
 * Holds a menu entry's text, icon and click listener, all typed as Any.
 */
package menu

data class MenuItem(val text: Any, val icon: Any, val onClickListener: Any)
