/*
 * Zero-argument factory that builds a GarlaTraPagingSource from the rugby API, a string, a map of
 * values and an error callback.
 */
package app.repository

import kotlin.jvm.internal.Lambda
import paging.GarlaTraPagingSource

class RugbySquadRequestFactory(
    val repository: RugbyRepository,
    val str: String,
    val map: Map<String, String>,
    val onError: (AppError) -> Unit
) : Lambda<GarlaTraPagingSource>(0), () -> GarlaTraPagingSource {

    override fun invoke(): GarlaTraPagingSource {
        // Each call creates a new source and reads authorization at that moment.
        return GarlaTraPagingSource(
            repository.authorization(),
            str,
            repository.rugbyApi,
            map,
            onError
        )
    }
}
