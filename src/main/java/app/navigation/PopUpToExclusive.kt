/*
 * popUpTo configuration that leaves the target destination itself on the back stack. It is shared
 * via its instance.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

class PopUpToExclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) { builder.inclusive = false }
    companion object { val instance = PopUpToExclusive() }
}
