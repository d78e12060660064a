/*
 * Navigation options that pop up to the "more" route and remove it too, through
 * PopUpToInclusiveBuilder2.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateMorePopUpOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(route = "more", popUpToBuilder = PopUpToInclusiveBuilder2)
    }
}
