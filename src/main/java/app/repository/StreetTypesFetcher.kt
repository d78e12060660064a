package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.StreetTypesListDto
import retrofit2.HttpException

/** Reads the street types the personal data form offers; failures throw HttpException. */
class StreetTypesFetcher(private val repository: ProfileRepository, private val suffix: String) {
    suspend fun fetch(): StreetTypesListDto {
        val response = repository.settingsApi.getStreetTypes(repository.baseUrl + suffix, repository.appId)
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }
}
