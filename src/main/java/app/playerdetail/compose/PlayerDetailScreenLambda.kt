@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playerdetail.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Lambda de recomposicion que vuelve a invocar PlayerDetailHeader con los
 * parametros capturados.
 *
 * Captura: changedFlags(Int), defaultFlags(Int), modifier(Modifier), city(String)
 */
internal class PlayerDetailScreenLambda(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val city: String
) {
    /**
     * Runs PlayerDetailHeader again with the captured arguments; Compose tracks the changes, so the
     * captured flags are not needed.
     */
    @Composable
    operator fun invoke() {
        PlayerDetailHeader(
            modifier,
            city
        )
    }
}
