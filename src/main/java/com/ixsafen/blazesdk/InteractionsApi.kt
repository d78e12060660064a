package com.ixsafen.blazesdk

import com.ixsafen.blazesdk.interactions.models.dto.InteractionDto
import com.ixsafen.blazesdk.user_management.annotations.AuthNeeded
import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

/**
 * Endpoints for reading and answering interactions.
 */
internal interface InteractionsApi {

    /**
     * Update an interaction with a response
     *
     * @param version The version of the API
     * @param interactionId The unique identifier of the interaction to update
     * @param interactionType The type of interaction
     * @param apiKey The API key used to authenticate the request.
     * @param interactionUserResponse The user's response
     */
    @AuthNeeded
    @p_2("{version}/Interactions/Response/{type}/{id}")
    suspend fun updateInteraction(
        @s_2("version") version: String = "v1.3",
        @s_2("id") interactionId: String,
        @s_2("type") interactionType: String,
        @t_2("ApiKey") apiKey: String,
        @a_2 interactionUserResponse: String
    ): a0_2<Unit>

    /**
     * Get interactions by their IDs
     *
     * @param version The version of the API
     * @param apiKey The API key used to authenticate the request.
     * @param interactionIds The unique identifiers of the interactions to get
     *
     * @return The interaction data.
     */
    @f_2("{version}/Interactions")
    suspend fun getInteractions(
        @s_2("version") version: String = "v1.3",
        @t_2("ApiKey") apiKey: String,
        @t_2("ids") interactionIds: List<String>,
    ): a0_2<List<InteractionDto>>
}
