/*
 * A no-argument function that, on each call, builds a new RugbyTeamsEditionPagingSource with page
 * size 10, the name, the repository's appId and rugbyApi, and the callback.
 */
package app.repository

import clubs.FailureCallbackWrapper
import paging.RugbyTeamsEditionPagingSource

class RugbyStatsFactory(private val name: String, private val repository: RugbyRepository, private val callback :FailureCallbackWrapper) : () -> RugbyTeamsEditionPagingSource{
    private val pageSize : Int = 10
    override fun invoke(): RugbyTeamsEditionPagingSource = RugbyTeamsEditionPagingSource(
        pageSize,
        name,
        repository.appId, repository.rugbyApi, callback)

}
