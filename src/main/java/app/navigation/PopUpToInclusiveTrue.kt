/*
 * popUpTo configuration that removes the target destination along with every entry above it.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

// Shared PopUpToBuilder action
class PopUpToInclusiveTrue : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) { builder.inclusive = true }
    companion object { val instance = PopUpToInclusiveTrue() }
}
