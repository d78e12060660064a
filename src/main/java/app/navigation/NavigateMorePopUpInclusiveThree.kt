/*
 * Navigation option that pops back to "more" and removes it as well. It has its own shared
 * companion instance.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

class NavigateMorePopUpInclusiveThree : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("more") { inclusive = true }
    }
    companion object { val instance = NavigateMorePopUpInclusiveThree() }
}
