/*
 * Fetches the street types under the signed-in account's path and maps them to the domain model.
 * Unlike the other use cases here, it has no try/catch, so any fetch or cast error reaches the
 * caller.
 */
package app.ralrivel.usecase

import app.content.model.UserSession
import app.repository.ProfileRepository
import app.repository.StreetTypesFetcher
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.StreetTypesListDto
import ralrivel.model.StreetType
import ralrivel.model.StreetTypesList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStreetTypesUseCase(
    private val session: UserSession,
    private val repository: ProfileRepository
) {
    suspend fun fetchStreetTypes(): StreetTypesList {
        val account = session.accountDetails
        val email = account?.email?.takeIf { it.isNotEmpty() } ?: account?.name.orEmpty()

        val dto = withContext(Dispatchers.IO) {
            // The account's ticket list answers at the account's own URL; street types beside it.
            StreetTypesFetcher(repository, "$email/street-types").fetch()
        } as StreetTypesListDto

        // A null total becomes 0 and null data becomes an empty list, and each entry's null id or
        // name becomes an empty string.
        return StreetTypesList(
            total = dto.total ?: 0,
            data = dto.data?.map { StreetType(id = it.id.orEmpty(), name = it.name.orEmpty()) }
                ?: emptyList()
        )
    }

}
