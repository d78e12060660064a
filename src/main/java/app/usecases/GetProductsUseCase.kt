package app.usecases

import app.async.Async
import app.logging.AppLogger
import app.model.product.Products
import app.repository.AppError
import app.repository.ErrorMapper
import com.weldaria.maker.repositories.remote.api.MsMasterApi
import config.RepositoryConfig
import mapping2.toProduct

/**
 * The app's product configuration from the master service: which digital-pass sections (booking,
 * giving a ticket back to the club, …) are on. The app's subscription names the product.
 */
class GetProductsUseCase(
    private val api: MsMasterApi,
    private val config: RepositoryConfig,
) {
    /** The product, or a Failure when the request or its body fails. */
    suspend operator fun invoke(): Async<AppError, Products?> = try {
        val response = api.getProducts(config.subscriptionKey, config.subscriptionKey)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Async.Success(body.toProduct())
        } else {
            Async.Failure(ErrorMapper.fromThrowable(IllegalStateException("products: HTTP ${response.code()}")))
        }
    } catch (t: Throwable) {
        AppLogger.d(t)
        Async.Failure(ErrorMapper.fromThrowable(t))
    }
}
