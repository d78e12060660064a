package app.domain.usecases

import app.repository.LanguageRepository

/**
 * Stores the language the user picked in the More screen's languages sheet.
 */
class SaveUserLanguageUseCase(
    private val languageRepository: LanguageRepository
) {
    suspend operator fun invoke(language: String) = languageRepository.saveLanguage(language)
}
