/*
 * Non-nullable StringType builder, used for GarroZaRoute's teamId.
 */
package app.nav.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val StringArgNonNullC: (NavArgumentBuilder.() -> Unit) = {
    this.type = NavType.StringType
    this.nullable = false
}
