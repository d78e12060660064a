package lighttheme

import designsystem.DesignSystem
import themeconfig.ThemeConfig

/** The light theme: light neutral shades as backgrounds, dark ones as text. */
class LightTheme(config: ThemeConfig) : DesignSystem(config, isDark = false)
