package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A vertical gap of [height] between two items of a column. */
@Composable
fun VerticalSpacer(height: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.height(height))
}

/** A vertical gap of [height] dp. */
@Composable
fun VerticalSpacer(height: Int, modifier: Modifier) {
    VerticalSpacer(height.dp, modifier)
}
