package com.ixsafen.blazesdk

import com.ixsafen.blazesdk.interactions.models.dto.InteractionDto
import com.ixsafen.blazesdk.user_management.annotations.AuthNeeded
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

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
    @PUT("{version}/Interactions/Response/{type}/{id}")
    suspend fun updateInteraction(
        @Path("version") version: String = "v1.3",
        @Path("id") interactionId: String,
        @Path("type") interactionType: String,
        @Query("ApiKey") apiKey: String,
        @Body interactionUserResponse: String
    ): Response<Unit>

    /**
     * Get interactions by their IDs
     *
     * @param version The version of the API
     * @param apiKey The API key used to authenticate the request.
     * @param interactionIds The unique identifiers of the interactions to get
     *
     * @return The interaction data.
     */
    @GET("{version}/Interactions")
    suspend fun getInteractions(
        @Path("version") version: String = "v1.3",
        @Query("ApiKey") apiKey: String,
        @Query("ids") interactionIds: List<String>,
    ): Response<List<InteractionDto>>
}
