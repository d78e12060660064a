/*
 * Pop-up configuration that marks the target route itself as popped, making it inclusive.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveBuilder2 : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
