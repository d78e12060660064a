/*
 * Places the given composable content in a box that fills the space left after the caller's
 * padding and anchors it at the top start.
 */
package app.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class PreviewAppDrawerContent(
    private val content: @Composable () -> Unit,
) {
    @Composable
    fun invoke(it: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
