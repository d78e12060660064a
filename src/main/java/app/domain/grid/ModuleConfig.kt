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
    val color1: String,
    val color2: String,
    val color3: String,
    val titleColor: String,
    val subtitleColor: String,
    val colors: Colors?,
    val position: String,
    val fontSize: String,
    val titleAlignment: String,
    val contentDirection: String,
)
