/*
 * popUpTo block that also removes the target destination itself.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveThird : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
