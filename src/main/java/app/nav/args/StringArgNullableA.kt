/*
 * Builder lambda making a StringType argument that accepts null; comparatorType uses it.
 */
package app.nav.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val StringArgNullableA: (NavArgumentBuilder.() -> Unit) = {
    this.type = NavType.StringType
    this.nullable = true
}
