/*
 * Wraps a text value as a composable lambda that passes it to ImageOrPlaceholder.
 */
package app.slider.variants

import androidx.compose.runtime.Composable

internal class ContentTextComposable(private val text: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ImageOrPlaceholder(text)
    }
}
