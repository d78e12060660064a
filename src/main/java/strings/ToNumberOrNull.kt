package strings

/**
 * The number this text spells (a whole number or a decimal), or null when it is not a number.
 */
fun String.toNumberOrNull(): Number? = trim().let { it.toLongOrNull() ?: it.toDoubleOrNull() }
