package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import app.database.entities.TeamStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapping.toFanMeUser
import retrofit2.HttpException
import retrofit2.Response
import java.util.Locale

/**
 * Obtiene el fan/me de DRUID y lo guarda en local.
 *
 * Si ya hay un fan guardado, lo actualiza con los datos recibidos; si no, guarda uno nuevo.
 * Lanza [HttpException] si la respuesta no es correcta o no trae body.
 */
internal suspend fun ProfileRepository.getDruidFanMe(
    druidId: String,
    nickname: String?,
    userRole: String?,
): FanMeUserDto =
    withContext(Dispatchers.IO) {
        // La petición y la escritura local se ejecutan en el dispatcher de IO
        run {
            val response: Response<FanMeUserDto> =
                dspApi.getDruidFanMe(
                    apiAuthorization = getDruidToken(),
                    druidId = druidId,
                )

            // The body is read before the status check, so a successful response without a body
            // ends up in the same HttpException branch as a failed status.
            val body: FanMeUserDto? = response.body()

            if (response.isSuccessful && body != null) {
                val existingFan: TeamStats? = fanLocalDataSource.load()

                if (existingFan != null) {
                    val updatedId = existingFan.id
                    // A null or empty nickname argument keeps the stored nickname, and falls back
                    // to an empty string when none is stored.
                    val updatedNickname = if (!nickname.isNullOrEmpty()) {
                        nickname
                    } else {
                        existingFan.nickname ?: ""
                    }
                    // Missing response fields become empty strings or false instead of keeping the
                    // stored values. Only id and nickname carry over from the stored fan.
                    val updatedUuid: String = body.uuid ?: ""
                    val updatedEmail: String = body.email ?: ""
                    val updatedName: String = body.name ?: ""
                    val updatedSurname: String = body.surname ?: ""
                    val updatedCountry: String = body.country ?: ""
                    val updatedAvatar: String = body.avatar ?: ""
                    val updatedNoSendDataToThirds: Boolean = body.noSendDataToThirds ?: false
                    // Locale.ROOT keeps the result the same on every device, so "ADMIN" lowercases
                    // to "admin" even under a Turkish locale. A null role defaults to "fan", while
                    // an empty string stays empty.
                    val updatedUserRole: String = if (userRole != null) {
                        userRole.lowercase(Locale.ROOT)
                    } else {
                        "fan"
                    }

                    val updatedFan = TeamStats(
                        id = updatedId,
                        uuid = updatedUuid,
                        name = updatedName,
                        surname = updatedSurname,
                        country = updatedCountry,
                        email = updatedEmail,
                        avatar = updatedAvatar,
                        noSendDataToThirds = updatedNoSendDataToThirds,
                        userRole = updatedUserRole,
                        nickname = updatedNickname,
                    )

                    fanLocalDataSource.update(updatedFan)
                } else {
                    // Si no hay fan existente, creamos uno nuevo
                    val newFan: TeamStats = body.toFanMeUser(
                        nickname = nickname,
                        userRole = userRole,
                    )
                    fanLocalDataSource.save(newFan)
                }

                // The caller gets the raw response body, not the locally built TeamStats, in both
                // branches.
                return@run body
            } else {
                // Error común de llamada
                throw HttpException(response)
            }
        }
    }
