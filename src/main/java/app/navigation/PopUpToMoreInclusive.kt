/*
 * Options block that pops back to "more" and removes it too, via PopUpToInclusive.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object PopUpToMoreInclusive : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) { builder.popUpTo("more", PopUpToInclusive) }
}
