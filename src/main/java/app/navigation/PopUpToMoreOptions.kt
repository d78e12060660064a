/*
 * Options block that pops back to "more", configured by PopUpToInclusiveBuilder rather than
 * PopUpToInclusive.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object PopUpToMoreOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) { builder.popUpTo("more", PopUpToInclusiveBuilder) }
}
