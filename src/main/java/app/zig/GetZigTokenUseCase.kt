package app.zig

import app.async.Async
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import com.weldaria.maker.repositories.remote.dto.profile.zig.ZigRequestDto

/** Asks the food and beverage store at [baseUrl] for the token that opens the user's store page. */
class GetZigTokenUseCase(private val repository: ProfileRepository) {
    /** Never throws: a failed request or an unreadable reply becomes a Failure, which is logged. */
    suspend operator fun invoke(
        baseUrl: String,
        token: String,
        storeSlug: String,
        email: String,
        name: String
    ): Async<AppError, ZigToken> = try {
        val dto = repository.getZigToken(settingsUrl = token, settingsId = baseUrl, zigRequestDto = ZigRequestDto(storeSlug, name, email))
        Async.Success(ZigToken(dto.token.orEmpty()))
    } catch (e: Throwable) {
        AppLogger.d(e)
        Async.Failure(ErrorMapper.toAppError(e)).also { logMessage(ErrorMapper.toMessage(it.error)) }
    }
}
