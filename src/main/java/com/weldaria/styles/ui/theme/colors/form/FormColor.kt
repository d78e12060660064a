/*
 * Holds fixed default colours for the form's card, text, fields, checkboxes, buttons and file
 * entries in one shared Colors instance.
 */
package com.weldaria.styles.ui.theme.colors.form

import androidx.compose.ui.graphics.Color

/** The colours of the form module's card, fields and button (the config sets none of them yet). */
object FormColor {

    /**
     * Every colour except fileBackground is nullable, so code that builds its own Colors can pass
     * null for any of them; fileBackground alone must be a real Color. Each default is an ARGB
     * literal with a full alpha byte, so all defaults are opaque.
     */
    class Colors(
        val containerColor: Color? = Color(0xFFFFFFFF),
        val titleColor: Color? = Color(0xFF111111),
        val subtitleColor: Color? = Color(0xFF555555),
        val labelColor: Color? = Color(0xFF222222),
        val textColor: Color? = Color(0xFF111111),
        val placeholderColor: Color? = Color(0xFF8A8A8A),
        val linkColor: Color? = Color(0xFF1565C0),
        val fieldBackgroundColor: Color? = Color(0xFFFFFFFF),
        val disabledFieldBackgroundColor: Color? = Color(0xFFEEEEEE),
        val focusedBorderColor: Color? = Color(0xFF1565C0),
        val unfocusedBorderColor: Color? = Color(0xFFBDBDBD),
        val errorBorderColor: Color? = Color(0xFFC62828),
        val checkedColor: Color? = Color(0xFF1565C0),
        val uncheckedColor: Color? = Color(0xFF757575),
        val buttonColor: Color? = Color(0xFF1565C0),
        val buttonDisabledColor: Color? = Color(0xFFBDBDBD),
        val hint: Color? = Color(0xFF555555),
        val action: Color? = Color(0xFF1565C0),
        val fileName: Color? = Color(0xFF111111),
        val fileBackground: Color = Color(0xFFF5F5F5),
        val fileBorder: Color? = Color(0xFFBDBDBD),
    )

    /**
     * A single instance built with every default. It is a val with val properties, so all readers
     * share the same colours and nothing here changes them at run time.
     */
    val formColors = Colors()
}
