/*
 * Same Boolean, non-nullable configuration as BoolArgNonNullA, used by ComparatorPageRoute's
 * isFromNavBar.
 */
package app.nav.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val BoolArgNonNullC: (NavArgumentBuilder.() -> Unit) = {
    this.type = NavType.BoolType
    this.nullable = false
}
