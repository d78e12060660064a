/*
 * Navigation option that pops up to and including "more". It has its own shared companion
 * instance.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

class NavigateMorePopUpInclusiveTwo : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("more") { inclusive = true }
    }
    companion object { val instance = NavigateMorePopUpInclusiveTwo() }
}
