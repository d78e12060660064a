package app.hero.usecase

import app.async.Async
import app.hero.HeroItem
import app.hero.mapping.toHeroItems
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import config.RepositoryConfig
import retrofit2.HttpException

/**
 * The hero carousel's items from the layout service, in the order they are shown; items of a kind
 * the app does not know are left out.
 */
class GetHeroConfigUseCase(
    private val api: MsLayoutApi,
    private val config: RepositoryConfig,
) {
    /** The items, or a Failure when the request or its body fails. */
    suspend operator fun invoke(): Async<AppError, List<HeroItem>> = try {
        val response = api.getHeroConfig(config.subscriptionKey)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Async.Success(body.toHeroItems())
        } else {
            Async.Failure(ErrorMapper.fromThrowable(HttpException(response)))
        }
    } catch (t: Throwable) {
        AppLogger.d(t)
        Async.Failure(ErrorMapper.fromThrowable(t))
    }
}
