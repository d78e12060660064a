/*
 * Builds an OnboardingModel from a welcome response. Scalar fields are copied, each team DTO is
 * mapped to TeamCommon, and the welcome flags become an unselected interest list whose titles come
 * from string resources. Team mapping swaps most nullable fields for empty text, false, empty
 * lists or placeholder objects built from empty strings, so sparse responses still produce a
 * filled model. A team whose mapping throws is left out rather than failing the whole model.
 */
package app.onboarding.mapper

import android.content.Context
import app.common.model.CompetitionCommon
import app.common.model.GenderCommon
import app.common.model.TeamCommon
import app.common.model.TeamStatsCommon
import app.content.model.Image
import app.content.model.Thumbnails
import app.mapping3.DateUtils
import app.mapping3.toVenue
import app.mappers3.ModelMappers
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.onboarding.WelcomeDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import app.onboarding.model.Interest
import app.onboarding.model.InterestType
import app.onboarding.model.OnboardingModel
import app.venue.Venue

object OnboardingMapper {

    /**
     * Title, subtitle, description and benefits are copied as they are, a null teams list becomes
     * an empty list, and interests come from toWelcomeInterests.
     */
    fun WelcomeDto.toOnboardingModel(context: Context): OnboardingModel {
        return OnboardingModel(
            id = this.id,
            title = this.title,
            subtitle = this.subtitle,
            description = this.description,
            benefits = this.benefits,
            // Teams that fail to map are skipped
            teams = this.teams?.mapNotNull { teamDto ->
                runCatching { teamDto.toTeamModel() }.getOrNull()
            } ?: emptyList(),
            interests = this.toWelcomeInterests(context)
        )
    }

    /**
     * A TeamDto with every field null still maps. Ids and names become "", the venue becomes
     * Venue("", "", ""), images become an Image of empty strings, flags become false and lists
     * become empty. The fields shieldUrl, teamMaster, mainTeam and about pass through without
     * defaults. foundationDate is reformatted by DateUtils.formatIsoDateTime only when present,
     * and palette stays null when absent.
     */
    fun TeamDto.toTeamModel(): TeamCommon {
        // For each stats entry, a missing competition becomes a CompetitionCommon filled by
        // position with empty strings, false flags and empty lists. Missing stats become a bare
        // Any(). A null stats list gives an empty list.
        return TeamCommon(
            id = id.orEmpty(),
            name = name.orEmpty(),
            shortName = shortName.orEmpty(),
            nickname = nickname.orEmpty(),
            displayName = displayName.orEmpty(),
            street = street.orEmpty(),
            postalCode = postalCode.orEmpty(),
            venue = venue?.toVenue() ?: Venue("", "", ""),
            foundationDate = foundationDate?.let { DateUtils.formatIsoDateTime(it) }.orEmpty(),
            shield = shield.orEmpty(),
            slug = slug.orEmpty(),
            shieldUrl = shieldUrl,
            image = image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
            teamMaster = teamMaster,
            mainTeam = mainTeam,
            gender = gender?.toGenderModel() ?: GenderCommon("", "", ""),
            headerImage = headerImage?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
            streakGame = streakGame ?: emptyList(),
            stats = stats?.map { teamStats ->
                TeamStatsCommon(
                    id = teamStats.id.orEmpty(),
                    competition = teamStats.competition?.let { competitionDto ->
                        CompetitionCommon(
                            id = competitionDto.id.orEmpty(),
                            name = competitionDto.name.orEmpty(),
                            category = competitionDto.category.orEmpty(),
                            image = competitionDto.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
                            gender = competitionDto.gender?.toGenderModel() ?: GenderCommon("", "", ""),
                            competitionMaster = competitionDto.competitionMaster.orEmpty(),
                            main = competitionDto.main ?: false,
                            enabledPeltaRel = competitionDto.enabledPeltaRel ?: false,
                            slug = competitionDto.slug.orEmpty(),
                            seoTitle = competitionDto.seoTitle.orEmpty(),
                            seoDescription = competitionDto.seoDescription.orEmpty(),
                            hasSponsors = competitionDto.hasSponsors ?: false,
                            sponsors = competitionDto.sponsors ?: emptyList(),
                            sponsorsColorFormat = competitionDto.sponsorsColorFormat.orEmpty(),
                            layout = competitionDto.layout.orEmpty(),
                            enabledLayout = competitionDto.enabledLayout ?: false,
                            source = competitionDto.source.orEmpty(),
                            wscTags = competitionDto.wscTags ?: emptyList()
                        )
                    } ?: CompetitionCommon("", "", "", Image("", "", "", "", Thumbnails("", "")), GenderCommon("", "", ""), "", false, false, "", "", "", false, emptyList(), "", "", false, "", emptyList()),
                    stats = teamStats.stats ?: Any()
                )
            } ?: emptyList(),
            webPageUrl = webPageUrl.orEmpty(),
            facebookUrl = facebookUrl.orEmpty(),
            twitterUrl = twitterUrl.orEmpty(),
            instagramUrl = instagramUrl.orEmpty(),
            venueAreaId = venueAreaId.orEmpty(),
            venueName = venueName.orEmpty(),
            colorAccent = colorAccent.orEmpty(),
            palette = palette?.let { with(ModelMappers) { it.toColorPalette() } },
            ownTeam = ownTeam ?: false,
            isClickable = isClickable ?: false,
            wscTags = wscTags ?: emptyList(),
            city = city.orEmpty(),
            ticketsURL = ticketsURL.orEmpty(),
            storeUrl = storeUrl.orEmpty(),
            about = about
        )
    }

    /**
     * Each null field becomes an empty string; team and competition genders both map through here.
     */
    fun GenderDto.toGenderModel(): GenderCommon {
        return GenderCommon(
            id = id.orEmpty(),
            name = name.orEmpty(),
            type = type.orEmpty()
        )
    }

    fun WelcomeDto.toWelcomeInterests(context: Context): ArrayList<Interest> {
        val list = arrayListOf<Interest>()
        // Only an explicit false returns an empty list. A null interests flag falls through to the
        // per-type checks, so interests = null with news = true gives a single NEWS entry.
        if(interests == false) {
            return list
        } else {
            // A type is added only when its flag is exactly true. Entries always start unselected
            // and keep the fixed order NEWS, VIDEOS, GALLERIES, MATCHES, STATS, CLUB.
            if(news == true) list.add(Interest(context.getString(R.string.news_interest), false, InterestType.NEWS))
            if(videos == true) list.add(Interest(context.getString(R.string.videos_interest), false, InterestType.VIDEOS))
            if(galleries == true) list.add(Interest(context.getString(R.string.galleries_interest), false, InterestType.GALLERIES))
            if(matches == true) list.add(Interest(context.getString(R.string.matches_interest), false, InterestType.MATCHES))
            if(stats == true) list.add(Interest(context.getString(R.string.stats_interest), false, InterestType.STATS))
            if(club == true) list.add(Interest(context.getString(R.string.club_interest), false, InterestType.CLUB))
            return list
        }
    }
}
