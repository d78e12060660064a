/*
 * Renders whatever composable the MutableState currently holds. Reading value during composition
 * makes this recompose whenever a setter swaps the slot.
 */
package app.ui.generic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class GenericScreenContentLambda(
    private val contentState: MutableState<@Composable () -> Unit>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        contentState.value.invoke()
    }
}
