/*
 * Navigation options that pop the back stack up to the "more" route, with PopUpToInclusiveThird
 * configuring that pop.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal object MorePopUpOptionsBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo(
            route = "more",
            popUpToBuilder = PopUpToInclusiveThird
        )
    }
}
