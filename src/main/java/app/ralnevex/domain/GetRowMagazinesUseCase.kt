package app.ralnevex.domain

import app.magazine.Magazines
import app.mapper.AppHelpers
import app.domain.grid.FormPreset
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.MagazineRepository
import app.logging.AppLogger
import app.format.logMessage
import app.async.Async
import app.async.exhaustive
import com.weldaria.maker.repositories.remote.dto.magazine.MagazinesDto

/**
 * Use case que obtiene las revistas, aplicando la lógica de adaptación
 * y delegando al [MagazineRepository].
 */
class GetRowMagazinesUseCase(private val repository: MagazineRepository) {

    /**
     * Never throws. Any throwable from the repository call or the mapping becomes a Failure
     * holding the mapped AppError.
     */
    suspend operator fun invoke(input: FormPreset): Async<AppError, Magazines> {
        val result: Async<AppError, Magazines> = try {
            // API call to get the magazines
            val magazine: MagazinesDto = repository.getRowMagazines(
                pageSize = input.limit,
                categoryId = input.category,
                noCache = true
            )

            // Adaptación: DTO -> MODEL.
            val magazinesModel = AppHelpers.toMagazinesModel(magazine)

            // Return the result
            Async.Success(magazinesModel)
        } catch (t: Throwable) {
            // The throwable is logged as is here, and failures are logged again below as a mapped
            // message.
            AppLogger.d(t)
            val error = ErrorMapper.toAppError(t)
            Async.Failure(error)
        }

        // Failures are additionally reported with their message
        when (result) {
            is Async.Success -> result.value
            is Async.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        // Logging leaves the result unchanged, so callers get the same Success or Failure built
        // above.
        return result
    }


}
