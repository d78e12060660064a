/*
 * Nav options that pop up to and including "more", via PopUpToInclusiveSecond.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateMorePopUpSecondAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("more", PopUpToInclusiveSecond)
    }
}
