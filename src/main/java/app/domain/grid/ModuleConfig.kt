package app.domain.grid

/**
 * Display settings for a module. Only colors is nullable, and no field has a default.
 */
data class ModuleConfig(
    val distribution : String,
    val cardDesign : String,
    val featuredCardDesign: String,
    val listCardDesign: String,
    val design: String,
    val showLegend: Boolean,
    val colorStyle: String,
    val color_1: String,
    val color_2: String,
    val color_3: String,
    val title_color: String,
    val subtitle_color: String,
    val colors: Colors?,
    val position: String,
    val fontSize: String,
    val titleAlignment: String,
    val contentDirection: String,
)
