/*
 * Fetches the country list for one string argument through the data source's repository and maps
 * it to CountriesInfo. It returns Success or Failure instead of throwing, and the instance is
 * itself the suspend function callers invoke.
 */
package app.authentication.dsp

import app.format.logMessage
import app.logging.AppLogger
import app.mapper3.toCountriesInfo
import model.CountryList as CountriesInfo
import app.repository.AppError
import app.repository.ErrorMapper
import app.async.Async as Result
import app.async.ResultHandler
import error.mapping.DspErrorMapperSecond
import kotlinx.coroutines.CoroutineScope

internal class GetCountriesSuspendLambda(
    private val source: CountriesDataSource,
    private val argument: String,
) : suspend (CoroutineScope) -> Result<AppError, CountriesInfo> {

    override suspend fun invoke(scope: CoroutineScope): Result<AppError, CountriesInfo> =
        try {
            val data = source.api.getCountries(argument)
            Result.Success(data.toCountriesInfo())
        } catch (e: Throwable) {
            // Any Throwable from the fetch or the mapping is logged, then turned into an AppError
            // by DspErrorMapperSecond.
            AppLogger.d(e)
            Result.Failure(DspErrorMapperSecond.toUiError(e))
        }.also { result ->
            ResultHandler.exhaustive(
                when (result) {
                    is Result.Success -> result.value
                    is Result.Failure -> {
                        // Failures are logged a second time as their ErrorMapper message, and the
                        // also block hands the result back unchanged.
                        ErrorMapper.toMessage(result.error).logMessage()
                    }
                }
            )
        }
}
