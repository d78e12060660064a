/*
 * Builder lambda that sets StringType and rejects null; AccountActionsRoute uses it.
 */
package app.nav.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val StringArgNonNullA: (NavArgumentBuilder.() -> Unit) = {
    this.type = NavType.StringType
    this.nullable = false
}
