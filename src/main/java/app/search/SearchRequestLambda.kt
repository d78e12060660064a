package app.search

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.dto.FilterDto
import paging.SearchPagingSource

/**
 * Lambda de peticion de busqueda.
 *
 * Crea un SearchPagingSource con la query, el tamano de pagina y los parametros del repositorio.
 *
 * Captura de contexto:
 * - query: String — texto de la busqueda
 * - repository: SearchRepository — acceso a la API y appId
 * - enabled: Boolean — flag que se pasa a AnalyticsBridge.noCacheHeader
 * - filters: List<FilterDto> — filtros de la busqueda
 */
internal class SearchRequestLambda(
    private val query: String,
    private val repository: SearchRepository,
    private val enabled: Boolean,
    private val filters: List<FilterDto>
) : Function0<SearchPagingSource> {

    companion object {
        /**
         * Every page request asks for 10 items, whatever the query or filters.
         */
        private const val PAGE_SIZE = 10
    }

    /**
     * Builds a new source on each call and reads appId and the no-cache header at that moment, so
     * each source uses the repository's current values.
     */
    override fun invoke(): SearchPagingSource {
        return SearchPagingSource(
            query = query,
            pageSize = PAGE_SIZE,
            appId = repository.getAppId(),
            noCacheHeader = AnalyticsBridge.noCacheHeader(enabled),
            filters = filters,
            api = repository.api
        )
    }
}
