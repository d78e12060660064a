/*
 * Nullable StringType builder, used for ComparatorPageRoute's pageId argument.
 */
package app.nav.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val StringArgNullableB: (NavArgumentBuilder.() -> Unit) = {
    this.type = NavType.StringType
    this.nullable = true
}
