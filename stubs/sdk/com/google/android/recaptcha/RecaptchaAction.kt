// Stands in for reCAPTCHA Enterprise's action (recaptcha, not served here).
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")

        @JvmStatic
        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}
