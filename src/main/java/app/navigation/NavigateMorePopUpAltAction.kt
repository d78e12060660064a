/*
 * Nav options that pop up to and including "more", via PopUpToInclusiveAlt.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateMorePopUpAltAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("more", PopUpToInclusiveAlt)
    }
}
