/*
 * Non-nullable StringType builder, used for GarroZaRoute's teamName.
 */
package app.nav.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val StringArgNonNullD: (NavArgumentBuilder.() -> Unit) = {
    this.type = NavType.StringType
    this.nullable = false
}
