/*
 * Same inclusive popUpTo setting, with its own separate shared companion instance.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

class PopUpToInclusiveTrueTwo : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) { builder.inclusive = true }
    companion object { val instance = PopUpToInclusiveTrueTwo() }
}
