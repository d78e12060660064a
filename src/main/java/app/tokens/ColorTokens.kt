package app.tokens

/** Text, icon and border colours of one theme, as ARGB values, looked up by token name. */
interface ColorTokens {
    val textStrong: Long
    val textMedium: Long
    val textWeak: Long
    val iconStrong: Long
    val iconMedium: Long
    val iconWeak: Long
    val border: Long
}
