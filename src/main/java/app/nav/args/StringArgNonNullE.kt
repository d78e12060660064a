/*
 * Non-nullable StringType builder, used by LegalBasesRoute for predictionId.
 */
package app.nav.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val StringArgNonNullE: (NavArgumentBuilder.() -> Unit) = {
    this.type = NavType.StringType
    this.nullable = false
}
