package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem
import designsystem.DesignSystem

/** The colours of the theme in force, as the competition front page reads them. */
@Composable
@ReadOnlyComposable
fun currentThemeConfig(): CurrentThemeConfig = CurrentThemeConfig(LocalDesignSystem.current)

class CurrentThemeConfig(system: DesignSystem) {
    val colors: Colors = Colors(system)

    /** [primaryText] is the strong text colour, [palette] the brand colour text is drawn over. */
    class Colors(system: DesignSystem) {
        val primaryText: Color = system.text().strong()
        val palette: Color = system.palette.primary
    }
}
