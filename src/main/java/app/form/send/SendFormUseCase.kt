/*
 * Sends a form's name and value to the repository together with a reCAPTCHA token for the LOGIN
 * action, and maps the response to a FormAnswer. Any throwable is logged and wrapped as an
 * AppError failure.
 */
package app.form.send

import app.content.model.UserSession
import app.async.Async
import app.async.handleResult
import app.form.FormAnswer
import app.form.model.FormRequest
import app.format.logMessage
import app.logging.AppLogger
import app.mapping3.toFormAnswer
import app.repository.AppError
import app.repository.FormRepository
import app.repository.toAppError
import app.repository.toMessage
import com.google.android.recaptcha.RecaptchaAction
import com.weldaria.maker.repositories.remote.dto.form.FormToSendDto

class SendFormUseCase(
    private val repository: FormRepository,
    private val recaptchaHolder: UserSession,
) {
    suspend operator fun invoke(text: String, request: FormRequest): Async<AppError, FormAnswer> {
        return try {
            val toSend = FormToSendDto(request.name, request.value)
            // A missing recaptcha client aborts the send and ends up as an Async.Failure through
            // the catch below.
            val client = recaptchaHolder.recaptchaClient
                ?: throw Exception("Error en generacion del recaptcha client")
            val result = client.execute(RecaptchaAction.LOGIN)

            // A failed token request does not stop the send: the error is only printed and the
            // form goes out without a token.
            if (result.isSuccess) {
                toSend.recaptcha = result.getOrThrow()
            }

            result.exceptionOrNull()?.let {
                println("Error Recaptcha: ${it.message}")
            }

            val form = repository.sendForm(text, toSend)
            Async.Success(form.toFormAnswer())
        } catch (e: Throwable) {
            AppLogger.logger.error(e)
            Async.Failure(e.toAppError())
        }.apply {
            when (this){
            is Async.Success<*> -> value
            is Async.Failure -> logMessage(error.toMessage())
        }.handleResult()}
    }
}
