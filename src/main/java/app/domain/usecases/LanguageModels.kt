package app.domain.usecases

import app.content.model.Language
import com.weldaria.maker.repositories.remote.dto.languages.LanguageResponseDto

/** The app's languages, the one whose locale is [language] marked as chosen (see app.core.toLanguageModels). */
fun LanguageResponseDto.toLanguageModels(language: String): ArrayList<Language> =
    app.core.toLanguageModels(this, language)
