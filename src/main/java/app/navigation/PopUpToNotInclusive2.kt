/*
 * A stateless popUpTo builder block that sets inclusive to false, so the target destination itself
 * stays on the stack.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToNotInclusive2 : (PopUpToBuilder) -> Unit {

    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
