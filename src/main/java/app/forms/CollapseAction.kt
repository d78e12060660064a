/*
 * A no-argument callback that closes a dropdown by setting the shared expanded state to false.
 */
package app.forms

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class CollapseAction(
    val expanded: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        expanded.value = false
    }
}
