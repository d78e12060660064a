package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object i_2 {
    /** Emits, through the caller's composer, an empty cell widthDp wide (see b). */
    @JvmStatic
    fun b(widthDp: Int, modifier: Modifier, composer: Composer, changed: Int) {
        val filler: @Composable () -> Unit = { b(widthDp.dp, modifier) }
        @Suppress("UNCHECKED_CAST")
        (filler as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
