package darktheme

import designsystem.DesignSystem
import themeconfig.ThemeConfig

/** The dark theme: dark neutral shades as backgrounds, light ones as text. */
class DarkTheme(config: ThemeConfig) : DesignSystem(config, isDark = true)
