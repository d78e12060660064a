@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package calendar.carousel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs StyledText when its scope is recomposed.
private class StyledTextLambda(
    private val text: String,
    private val color: Long,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the captured changed flags are reused with bit 0 set.
        StyledText(updateChangedFlags(changed or 1), color, composer, text)
    }
}
