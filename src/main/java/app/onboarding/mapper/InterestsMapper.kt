/*
 * Converts between the onboarding Interest list and the profile InterestsDto in both directions.
 * Going out, each known InterestType sets one boolean flag. Coming back, a reference list decides
 * which interests appear and in what order, with titles read from string resources and selection
 * taken from the DTO. The non-extension toInterestsList only forwards to the extension form.
 */
package app.onboarding.mapper

import android.content.Context
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.profile.InterestsDto
import app.onboarding.model.Interest
import app.onboarding.model.InterestType

object InterestsMapper {

    /**
     * Every flag starts false, so a type missing from the list is sent as false. If a type appears
     * twice, the last entry wins: [NEWS selected, NEWS unselected] gives news = false.
     */
    fun List<Interest>.toInterestsDto(): InterestsDto {
        var news: Boolean = false
        var videos: Boolean = false
        var galleries: Boolean = false
        var matches: Boolean = false
        var stats: Boolean = false
        var club: Boolean = false
        forEach { interest ->
            when(interest.type) {
                InterestType.NEWS -> news = interest.selected
                InterestType.VIDEOS -> videos = interest.selected
                InterestType.GALLERIES -> galleries = interest.selected
                InterestType.MATCHES -> matches = interest.selected
                InterestType.STATS -> stats = interest.selected
                InterestType.CLUB -> club = interest.selected
                else -> Unit
            }
        }
        // The id is always sent as null, whatever the source list holds.
        return InterestsDto(
            id = null,
            news = news,
            videos = videos,
            galleries = galleries,
            matches = matches,
            stats = stats,
            club = club
        )
    }

    /** The interests mapping called with the DTO as argument (see InterestsDto.toInterestsList). */
    @JvmName("toInterestsListOf")
    fun toInterestsList(dtoList: InterestsDto, context: Context, currentInterests: List<Interest>): ArrayList<Interest> =
        dtoList.toInterestsList(context, currentInterests)

    /**
     * The output keeps the order and the members of interestsStatic, but drops their titles and
     * selected values. Titles come from string resources and selection comes from the DTO, with a
     * null flag read as false. A type listed twice in interestsStatic gives two entries.
     */
    fun InterestsDto.toInterestsList(
        context: Context,
        interestsStatic: List<Interest>
    ): ArrayList<Interest> {
        val list = arrayListOf<Interest>()
        interestsStatic.forEach { interest ->
            when(interest.type) {
                InterestType.NEWS -> list.add(Interest(context.getString(R.string.news_interest), news ?: false, InterestType.NEWS))
                InterestType.VIDEOS -> list.add(Interest(context.getString(R.string.videos_interest), videos ?: false, InterestType.VIDEOS))
                InterestType.GALLERIES -> list.add(Interest(context.getString(R.string.galleries_interest), galleries ?: false, InterestType.GALLERIES))
                InterestType.MATCHES -> list.add(Interest(context.getString(R.string.matches_interest), matches ?: false, InterestType.MATCHES))
                InterestType.STATS -> list.add(Interest(context.getString(R.string.stats_interest), stats ?: false, InterestType.STATS))
                InterestType.CLUB -> list.add(Interest(context.getString(R.string.club_interest), club ?: false, InterestType.CLUB))
                else -> Unit
            }
        }
        return list
    }
}
