/*
 * Wraps a nullable text as a composable lambda that renders SliderImage.
 */
package app.slider.variants

import androidx.compose.runtime.Composable

class ImageOrPlaceholderContent(private val text: String?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SliderImage(text)
    }
}
