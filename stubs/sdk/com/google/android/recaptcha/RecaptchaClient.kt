// Stands in for reCAPTCHA Enterprise's client (recaptcha, not served here): a plain stand-in that
// reaches no verification service and answers each action with a token of its own.
package com.google.android.recaptcha

import java.util.UUID

class RecaptchaClient internal constructor(val siteKey: String) {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String> =
        Result.success("${action.action}.${UUID.randomUUID()}")
}
