/*
 * Requests a user auth token from the DranoLin API for the given session map, stores it with
 * repository.saveAuthToken and returns the response body. The authorization value is "basic "
 * followed by the result of l_2.e applied to the tenant key and tenant secret from
 * RepositoryConfig, joined as key:secret. The domain comes from the package name and the
 * environment from clubUrlEnvironmentDranoLin.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.dranolin.UserAuthTokenResponseDranoLinDto
import config.RepositoryConfig
import org.json.JSONObject
import retrofit2.HttpException

class UserAuthTokenAction(
    private val repository: DranoLinRepository,
    private val sessionDto: Map<String, Any>
) {
    suspend operator fun invoke(): UserAuthTokenResponseDranoLinDto {
        val auth = repository.api.getUserAuthToken(
            authorization = "basic ${
                com.google.android.gms.common.api.l_2.e("${(repository.target as RepositoryConfig).tenantKeyDranoLin}:${(repository.target as RepositoryConfig).tenantSecretDranoLin}")
            }",
            domain = repository.getPackageName(),
            env = (repository.target as RepositoryConfig).clubUrlEnvironmentDranoLin,
            session = sessionDto
        )

        if (!auth.isSuccessful) {
            // An unsuccessful response throws a plain Exception whose message is the error body's
            // "Description" field. The message is empty when the error body is missing or empty.
            throw Exception(
                auth.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                    ?.let { JSONObject(it).getString("Description") }.orEmpty()
            )
        }

        val body = auth.body()
        // This point is reached only with a successful status, so this check throws HttpException
        // only when the body is null.
        if (!auth.isSuccessful || body == null) throw HttpException(auth)

        repository.saveAuthToken(body)

        if (auth.isSuccessful && auth.body() != null) {
            return auth.body()!!
        } else {
            throw HttpException(auth)
        }
    }
}
