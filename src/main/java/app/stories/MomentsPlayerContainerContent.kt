/*
 * Renders the moments player container through BlazeMomentsPlayerContainerComposeKt.a with the
 * stored modifier and state handler. The Composer is passed through, the Int argument is ignored,
 * and the stored changed flags are ORed with 1, so 4 becomes 5.
 */
package app.stories

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ixsafen.blazesdk.features.moments.container.compose.BlazeMomentsPlayerContainerComposeKt
import com.ixsafen.blazesdk.features.moments.container.compose.BlazeMomentsPlayerContainerComposeStateHandler

internal class MomentsPlayerContainerContent(
    private val modifier: Modifier,
    private val stateHandler: BlazeMomentsPlayerContainerComposeStateHandler,
    private val changed: Int,
) : (Composer, Int) -> Unit by { it: Composer, _: Int ->
    val updateChangedFlags = changed or 1
    BlazeMomentsPlayerContainerComposeKt.a(
        modifier, stateHandler, it, updateChangedFlags
    )
}
