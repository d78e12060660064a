/*
 * Pop-up option block that marks the popUpTo target itself for removal.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) { builder.inclusive = true }
}
