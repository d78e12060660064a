/*
 * Non-nullable StringType builder, used by DranoLinWebViewRoute for destinationUrl.
 */
package app.nav.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val StringArgNonNullB: (NavArgumentBuilder.() -> Unit) = {
    this.type = NavType.StringType
    this.nullable = false
}
