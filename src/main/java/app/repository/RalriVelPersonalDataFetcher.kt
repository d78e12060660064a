/*
 * Fetches one RalriVel personal-data record by id through a ProfileRepository's settings API, at
 * its baseUrl plus a suffix; a failure or an empty body throws HttpException.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelPersonalDataDto
import retrofit2.HttpException

class RalriVelPersonalDataFetcher(private val repository: ProfileRepository, private val suffix: String, private val personalDataId: String){
    suspend fun fetch(): RalriVelPersonalDataDto {
        val response = repository.settingsApi.getRalriVelPersonalDataById(repository.baseUrl + suffix, personalDataId,repository.appId)
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else throw HttpException(response)
    }
}
