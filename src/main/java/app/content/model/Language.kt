package app.content.model

/**
 * A language the app offers. [selected] marks the one in use; [isApiSelected] the one the
 * server's locale matches.
 */
data class Language(
    val id: String = "",
    val name: String = "",
    val locale: String = "",
    val isoCode: String = "",
    val direction: String = "",
    val flag: String = "",
    val dspLanguage: String = "",
    val isDefault: Boolean = false,
    var selected: Boolean = false,
    val isApiSelected: Boolean = false
) {
    val isSelected: Boolean get() = selected

    /** The language code a Locale is built from: the ISO code, else the locale. */
    val code: String get() = isoCode.ifEmpty { locale }
}
