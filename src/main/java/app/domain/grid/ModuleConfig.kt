package app.domain.grid

/**
 * Display settings for a module. Only colors and key are nullable, and only key has a default.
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
    /** The module's key setting (e.g. a stories module's search mode), when it has one. */
    val key: String? = null,
) {
    /** The layout variant key the server sets for a header module: its card design, null when unset. */
    val layoutVariant: String? get() = cardDesign.ifEmpty { null }
    val layoutKey: String? get() = layoutVariant
    /** The card design key a list with tabs picks its cards by (e.g. rugby-players-list-card-a). */
    val tabKey: String? get() = layoutVariant
    /** The card style key a players list picks its cards by. */
    val cardStyle: String? get() = layoutVariant
}
