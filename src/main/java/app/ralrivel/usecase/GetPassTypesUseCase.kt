package app.ralrivel.usecase

import app.content.model.UserSession
import app.repository.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralrivel.model.CountriesDP
import ralrivel.model.CountryDP

/**
 * Lists the countries offered by the digital pass personal data form. There is no try here, so
 * repository errors reach the caller, as with the street types.
 */
class GetPassTypesUseCase(
    private val session: UserSession,
    private val repository: ProfileRepository
) {
    suspend fun getCountries(): CountriesDP {
        val dto = withContext(Dispatchers.IO) {
            repository.getCountries("makerapp/msmaster/api/app/v1/countries")
        }
        return CountriesDP(
            total = dto.total ?: 0,
            data = dto.data?.map { CountryDP(id = it.id.orEmpty(), isoCode = it.isoCode.orEmpty(), name = it.name.orEmpty()) }
                ?: emptyList()
        )
    }
}
