/*
 * Navigation option that pops back to an existing "more" entry but keeps that entry on the stack.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

class NavigateMorePopUpExclusive : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("more") { inclusive = false }
    }
    companion object { val instance = NavigateMorePopUpExclusive() }
}
