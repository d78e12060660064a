// Stands in for a reCAPTCHA internal helper (recaptcha, not served here), as its only caller
// (WebvttColorUtil.computeOffset) uses it: the colour component itself, to which offsets are added.
package com.google.android.recaptcha.internal

object zzhh {
    @JvmStatic
    fun zzy(value: Int): Int = value
}
