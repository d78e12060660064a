package androidx.compose.animation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** An empty cell of the given width that fills out an incomplete row. */
@Composable
fun b(width: Dp, modifier: Modifier) {
    Spacer(modifier.width(width))
}
