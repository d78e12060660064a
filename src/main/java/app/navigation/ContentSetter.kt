/*
 * Builds a setter that replaces contentState's value with each composable passed in, so the latest
 * call wins.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

fun ContentSetter(contentState: MutableState<@Composable () -> Unit>): (@Composable () -> Unit) -> Unit = object : (@Composable () -> Unit) -> Unit {
    override fun invoke(content: @Composable () -> Unit) {
        contentState.value = content
    }
}
