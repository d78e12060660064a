// Stands in for the reCAPTCHA SDK's internal zzhh (recaptcha, not served here), the one member that
// WebvttColorUtil calls: zzy, the number of bytes (1 to 5) of an int written as an unsigned base-128 varint.
package com.google.android.recaptcha.internal

object zzhh {
    @JvmStatic
    fun zzy(value: Int): Int {
        var rest = value ushr 7
        var size = 1
        while (rest != 0) {
            rest = rest ushr 7
            size++
        }
        return size
    }
}
