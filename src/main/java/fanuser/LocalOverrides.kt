package fanuser

import androidx.compose.runtime.staticCompositionLocalOf

/** Names a screen shows instead of the fan's stored ones (empty: the stored name is shown). */
data class FanUserOverrides(val name: String = "", val surname: String = "")

/** The fan's name overrides in force; none unless a screen provides them. */
val LocalOverrides = staticCompositionLocalOf { FanUserOverrides() }
