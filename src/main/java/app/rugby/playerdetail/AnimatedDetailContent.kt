package app.rugby.playerdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import app.content.PlaceholderUtils
import player.model.Player2
import com.google.android.gms.internal.measurement.d6_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import layout.LayoutType
import player.detail.PlayerDetailStickyHeader
import player.detail.PlayerDetailStickyHeaderDrawer
import shape.RoundedShape

/**
 * Header shown inside an animated visibility scope. The header style depends on the view model's
 * layout type.
 */
class AnimatedDetailContent(
    private val viewModel: RugbyPlayerDetailViewModel,
    private val player: Player2,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        phase: Int
    ) {
        // This body has no skip check, so it renders on every invocation. Tracing runs only while
        // a trace is active.
        if (isTraceInProgress()) {
            traceEventStart(-429268924, phase, -1, "com.example.sports.rugby.layouts.playerdetail.ui.RugbyPlayerDetailLayoutScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RugbyPlayerDetailLayoutScreen.kt:298)")
        }
        // Each layout type has its own group key, so changing type replaces the header instead of
        // reusing the other branch's slots.
        when (d6_2.e(viewModel.layoutType.value)) {
            LayoutType.A -> {
                composer.startReplaceGroup(1014688623)
                // A missing subtitle is shown as an empty string. Header detail and color pass
                // through unchanged.
                PlayerDetailStickyHeader(
                    player.name,
                    player.description,
                    viewModel.headerSubtitle.value ?: "",
                    player.team.name,
                    viewModel.headerDetail.value,
                    c_2.a(composer, 0),
                    c_2.a(composer, 0),
                    c_2.a(composer, 0),
                    viewModel.headerColor.value,
                    PlaceholderUtils.placeholder(composer),
                    null,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    7168
                )
                composer.endReplaceGroup()
            }
            LayoutType.B -> {
                composer.startReplaceGroup(1014689865)
                // Drawer variant uses 8 dp rounded corners and the same empty-string fallback for
                // a missing subtitle.
                PlayerDetailStickyHeaderDrawer(
                    player.name,
                    player.description,
                    null,
                    viewModel.headerSubtitle.value ?: "",
                    player.team.name,
                    viewModel.headerDetail.value,
                    c_2.a(composer, 0),
                    c_2.a(composer, 0),
                    c_2.a(composer, 0),
                    PlaceholderUtils.placeholder(composer),
                    RoundedShape(8.dp),
                    null,
                    null,
                    0f,
                    0f,
                    composer,
                    0,
                    0,
                    30724
                )
                composer.endReplaceGroup()
            }
            else -> {
                // Other layout types render no header but still open and close a group, keeping
                // the group structure consistent across branches.
                composer.startReplaceGroup(1014691042)
                composer.endReplaceGroup()
            }
        }
        // Closes the trace event under the same condition that opened it.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
