package reactions

import com.weldaria.maker.repositories.remote.dto.reactions.ReactionsAnswerDto
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionDto
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionPostDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The reactions of content (news, videos, galleries) on the content server. */
interface ReactionsApi {
    @GET("reactions/{kind}/{contentId}")
    suspend fun getReactions(@Path("kind") kind: String, @Path("contentId") contentId: String): ReactionsAnswerDto

    @GET("reactions/{kind}/{contentId}/users/{userId}")
    suspend fun getUserReaction(
        @Path("kind") kind: String,
        @Path("contentId") contentId: String,
        @Path("userId") userId: String
    ): UserReactionDto

    /** Gives the user's reaction; giving the one already given takes it back. */
    @POST("reactions/{kind}/{contentId}")
    suspend fun postUserReaction(
        @Path("kind") kind: String,
        @Path("contentId") contentId: String,
        @Body reaction: UserReactionPostDto
    ): UserReactionDto
}
