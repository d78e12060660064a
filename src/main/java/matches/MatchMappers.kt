package matches

import app.domain.match.MatchDetail
import app.match.mapping.toMatchDetail
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto

/** Maps matches the server sends to the football model. */
object MatchMappers {
    /** [dto] as a [MatchDetail] (see toMatchDetail); a missing match becomes an empty one. */
    @JvmStatic
    fun toMatch(dto: MatchDto?, tags: String?): MatchDetail =
        (dto ?: MatchDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)).toMatchDetail(tags)
}
