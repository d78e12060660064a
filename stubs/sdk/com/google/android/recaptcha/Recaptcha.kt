// Stands in for reCAPTCHA Enterprise's entry point (recaptcha, not served here).
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10_000L): Result<RecaptchaClient> =
        Result.success(RecaptchaClient(siteKey))
}
