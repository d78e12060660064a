/*
 * Converts a team DTO whose fields may all be null into a fully populated TeamCommon, putting a
 * fixed default in place of each missing value. Nested values go through other mappers: the venue
 * through toVenue, genders through OnboardingMapper, the palette through toColorPalette, and every
 * image through s_2.l. Each stats entry becomes a TeamStatsCommon with its competition built
 * inline. The competition id passed in is used only for the tag list.
 */
package app.team.mapping

import app.common.model.CompetitionCommon
import app.common.model.GenderCommon
import app.common.model.TeamCommon
import app.common.model.TeamStatsCommon
import app.content.model.Image
import app.content.model.Thumbnails
import app.mapping3.toVenue
import app.onboarding.mapper.OnboardingMapper
import app.mappers3.ModelMappers.toColorPalette
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import app.palette.Palette
import app.venue.Venue

/**
 * Reads only the receiver and competitionId and returns a new object, so it can be called on any
 * DTO in any order; a null competitionId is accepted.
 */
fun TeamDto.toTeamModel(competitionId: String?): TeamCommon {
    // Missing strings become "", missing lists become empty and missing images become
    // Image.empty(). mainTeam defaults to true, while ownTeam and isClickable default to false.
    // about is passed through as is, with no default.
    return TeamCommon(
        id = id ?: "",
        name = name ?: "",
        shortName = shortName ?: "",
        nickname = nickname ?: "",
        displayName = displayName ?: "",
        street = street ?: "",
        postalCode = postalCode ?: "",
        venue = venue?.toVenue() ?: Venue("", "", ""),
        foundationDate = foundationDate ?: "",
        shield = shield ?: "",
        slug = slug ?: "",
        shieldUrl = shieldUrl ?: "",
        image = image?.let { s_2.l(it) } ?: Image.empty(),
        teamMaster = teamMaster ?: "",
        mainTeam = mainTeam ?: true,
        gender = gender?.let { with(OnboardingMapper) { it.toGenderModel() } } ?: GenderCommon(
            id = "id",
            name = "name",
            type = "type"
        ),
        headerImage = headerImage?.let { s_2.l(it) } ?: Image.empty(),
        streakGame = streakGame ?: emptyList(),
        stats = stats?.map { stats ->
            TeamStatsCommon(
                id = stats.id ?: "",
                competition = stats.competition?.let { competition ->
                    CompetitionCommon(
                        id = competition.id ?: "",
                        name = competition.name ?: "",
                        category = competition.category ?: "",
                        image = competition.image?.let { s_2.l(it) } ?: Image.empty(),
                        gender = competition.gender?.let {
                            // A competition without a gender gets the same placeholder as the
                            // team, whose fields hold the literal words "id", "name" and "type". A
                            // stats entry with no competition at all gets an all-empty
                            // CompetitionCommon instead, and missing stats.stats falls back to a
                            // bare Any().
                            with(OnboardingMapper) { it.toGenderModel() }
                        } ?: GenderCommon(
                            id = "id", name = "name", type = "type"
                        ),
                        competitionMaster = competition.competitionMaster ?: "",
                        main = competition.main ?: false,
                        enabledPeltaRel = competition.enabledPeltaRel ?: false,
                        slug = competition.slug ?: "",
                        seoTitle = competition.seoTitle ?: "",
                        seoDescription = competition.seoDescription ?: "",
                        hasSponsors = competition.hasSponsors ?: false,
                        sponsors = competition.sponsors ?: listOf(),
                        sponsorsColorFormat = competition.sponsorsColorFormat ?: "",
                        layout = competition.layout ?: "",
                        enabledLayout = competition.enabledLayout ?: false,
                        source = competition.source ?: "",
                        wscTags = competition.wscTags ?: listOf()
                    )
                } ?: CompetitionCommon(
                    id = "",
                    name = "",
                    category = "",
                    image = Image.empty(),
                    gender = GenderCommon(id = "", name = "", type = ""),
                    competitionMaster = "",
                    main = false,
                    enabledPeltaRel = false,
                    slug = "",
                    seoTitle = "",
                    seoDescription = "",
                    hasSponsors = false,
                    sponsors = listOf(""),
                    sponsorsColorFormat = "",
                    layout = "",
                    enabledLayout = false,
                    source = "",
                    wscTags = emptyList()
                ),
                stats = stats.stats ?: Any()
            )
        } ?: emptyList(),
        webPageUrl = webPageUrl ?: "",
        facebookUrl = facebookUrl ?: "",
        twitterUrl = twitterUrl ?: "",
        instagramUrl = instagramUrl ?: "",
        venueAreaId = venueAreaId ?: "",
        venueName = venueName ?: "",
        colorAccent = colorAccent ?: "",
        palette = palette?.let { paletteDto ->
            paletteDto.toColorPalette()
        } ?: Palette(),
        ownTeam = ownTeam ?: false,
        isClickable = isClickable ?: false,
        wscTags = wscTags?.let {
            // The competition id goes in front of the DTO's tags. For competitionId "c1" and tags
            // ["a","b"], the result is ["c1","a","b"]; with a null id it is ["","a","b"]. When the
            // DTO has no tags, the result is empty and the id is dropped.
            listOf(competitionId ?: "") + it.toList()
        } ?: listOf(),
        city = city ?: "",
        ticketsURL = ticketsURL ?: "",
        storeUrl = storeUrl ?: "",
        about = about
    )
}
