package dt

/** The design system's colour groups (text, surface, brand, status …) of the theme in force. */
typealias ThemeColors = designsystem.DesignSystem
