/*
 * Asks the language repository about the given codes and returns the first listed language as a
 * Language model. If the data is null or empty, first() throws NoSuchElementException. That
 * exception, like any other throwable here, is logged and returned as an AppError failure. Unlike
 * the sibling use cases, no second failure message is logged.
 */
package app.usecases

import app.content.model.Language
import app.logging.AppLogger
import app.async.Async as Outcome
import app.core.toLanguageModel
import app.repository.AppError
import app.repository.LanguageRepository
import app.repository.toAppError
import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto

class GetLanguagesUseCase(
    private val repository: LanguageRepository
) {
    suspend operator fun invoke(languages: ArrayList<String>): Outcome<AppError, Language> {
        return try {
            // The first language the server lists for the requested locales; none is a failure.
            val languageDto: LanguageDto = repository.getLanguage(languages).data.orEmpty().first()
            Outcome.Success(toLanguageModel(languageDto))
        } catch (throwable: Throwable) {
            AppLogger.error(throwable)
            Outcome.Failure(throwable.toAppError())
        }
    }
}
