/*
 * Navigation option that pops back to "more" and removes that entry too. It is shared via its
 * companion instance.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

class NavigateMorePopUpInclusive : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("more") { inclusive = true }
    }
    companion object { val instance = NavigateMorePopUpInclusive() }
}
