package app.ui.wrappers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import news.News

/**
 * Holds NewsImageContent's arguments so its recompose scope can rerun it; arity 2 matches the
 * Composer and Int parameters.
 */
class MatchEventContentLambda(
    val model: News, val enabled: Boolean, val color: Long, val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Runs NewsImageContent again with the captured arguments when its scope recomposes.
    override fun invoke(composer: Composer, int: Int) {
        // Sets the low bit of the captured changed mask on every rerun.
        NewsImageContent(model, enabled, color, composer, updateChangedFlags(changed or 1))
    }
}
