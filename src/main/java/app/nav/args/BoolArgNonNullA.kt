/*
 * Shared builder lambda that configures an argument as NavType.BoolType, rejecting null values.
 */
package app.nav.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val BoolArgNonNullA: (NavArgumentBuilder.() -> Unit) = {
    this.type = NavType.BoolType
    this.nullable = false
}
