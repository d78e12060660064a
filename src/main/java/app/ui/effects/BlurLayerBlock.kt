/*
 * Graphics-layer block that sets a blur of radius 2 on both axes as the layer's render effect,
 * replacing any effect set before.
 */
package app.ui.effects

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

internal class BlurLayerBlock(arity: Int) : Lambda<Unit>(arity), Function1<GraphicsLayerScope, Unit> {
    override operator fun invoke(`$this$graphicsLayer`: GraphicsLayerScope) {
        `$this$graphicsLayer`.renderEffect = BlurEffect(
            radiusX = 2.0f,
            radiusY = 2.0f,
        )
    }
}
