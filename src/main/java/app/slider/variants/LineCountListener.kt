/*
 * Text layout callback that writes each result's line count into shared state, so composables
 * reading it recompose.
 */
package app.slider.variants

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class LineCountListener(private val lineCountState: MutableState<Int>) : (TextLayoutResult) -> Unit {
    override fun invoke(res: TextLayoutResult) {
        lineCountState.value = res.lineCount
    }
}
