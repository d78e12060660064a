@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playerdetail.compose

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
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored. The captured flags are passed again with the lowest
     * bit set, which forces the restarted call to recompose instead of skipping.
     */
    override fun invoke(composer: Composer, changed: Int) {
        PlayerDetailHeaderKt.PlayerDetailHeader(
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
            composer,
            modifier,
            city
        )
    }
}
