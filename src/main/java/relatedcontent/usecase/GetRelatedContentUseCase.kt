/*
 * Fetches page 1 of the content related to a document through the repository's API and wraps it in
 * Async. A non-successful status or an empty body becomes an HttpException. Every failure is
 * logged and mapped to an AppError, except cancellation, which is rethrown so the calling
 * coroutine still stops.
 */
package relatedcontent.usecase

import app.async.Async
import app.logging.AppLogger
import app.mappers3.ModelMappers.toRelatedContent
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.NewsRepository
import relatedcontent.model.RelatedContentResponse
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/** The first page of the content (news, videos, galleries) related to the document [documentId]. */
class GetRelatedContentUseCase(
    private val repository: NewsRepository
) {
    suspend operator fun invoke(documentId: String): Async<AppError, RelatedContentResponse> = try {
        // Always the first page, with at most PAGE_SIZE (20) items.
        val response = repository.api.getRelatedContent(repository.getAppId(), documentId, 1, PAGE_SIZE)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw HttpException(response)
        Async.Success(body.toRelatedContent())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        AppLogger.d(e)
        Async.Failure(ErrorMapper.toAppError(e))
    }

    suspend fun getRelatedContent(documentId: String) = invoke(documentId)

    private companion object {
        const val PAGE_SIZE = 20
    }
}
