// A helper of this project that its files name in ICU's package (com.ibm.icu.impl is served by
// icu4j; this name is not): formats a compiled simple pattern with icu4j's SimpleFormatterImpl.
package com.ibm.icu.impl

object r0 {
    /** Appends [compiledPattern] with its arguments replaced by [values] to [appendTo]. */
    @JvmStatic
    fun b(compiledPattern: String, appendTo: StringBuilder, values: Array<String?>): StringBuilder =
        SimpleFormatterImpl.formatAndAppend(compiledPattern, appendTo, null, *values)
}
