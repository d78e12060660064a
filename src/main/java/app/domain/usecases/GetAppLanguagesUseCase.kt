/*
 * Fetches the app's languages, converts them with the current language code, and returns them
 * inside Async instead of throwing.
 */
package app.domain.usecases

import app.content.model.Language
import app.async.Async
import app.core.toLanguageModels
import app.logging.AppLogger
import app.login.LoginManager
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.LanguageRepository

class GetAppLanguagesUseCase(
    private val languageRepository: LanguageRepository,
    loginManager: LoginManager
) {
    suspend operator fun invoke(
        currentCode: String
    ): Async<AppError, List<Language>> {
        return try {
            val dtoList = languageRepository.getAppLanguages()
            val languages = dtoList.toLanguageModels(currentCode)
            Async.Success(languages)
        } catch (t: Throwable) {
            // Failures from either the fetch or the conversion arrive here, are debug-logged, and
            // become an AppError.
            AppLogger.logger.d(t)
            Async.Failure(ErrorMapper.toAppError(t))
        }
    }
}
