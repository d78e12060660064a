/*
 * Composer and inspector helpers for hand-written composable code.
 */
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp

object f_2 {
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun b(composer: Composer): Any {
        // Ends the caller's open replace group before reading LocalContext, so it must follow a
        // matching startReplaceGroup.
        composer.endReplaceGroup()
        return composer.consume(LocalContext)
    }

    @JvmStatic
    fun a(f: Float, valueElementSequence: ValueElementSequence, str: String, inspectorInfo: InspectorInfo): ValueElementSequence {
        // Stores f wrapped as Dp, so the inspector shows a dp value.
        valueElementSequence.set(str, Dp(f))
        return inspectorInfo.properties
    }
}
