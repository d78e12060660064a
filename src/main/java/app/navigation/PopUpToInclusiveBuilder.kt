/*
 * Shared popUpTo configuration that makes the target destination itself be popped too.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

val PopUpToInclusiveBuilder: (PopUpToBuilder) -> Unit = object : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
