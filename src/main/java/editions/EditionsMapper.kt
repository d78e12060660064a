package editions

import app.content.model.CommonSeason
import app.content.model.Image
import app.navigation.ComparatorNavigation
import com.weldaria.maker.repositories.remote.dto.peltarel.EditionsListByCompetitionDto
import fixtures.MatchweekFixture
import mappers.competitionToModel
import peltarel.PeltaRelContent
import playerdetail.Gender

/**
 * A competition's editions as the hub lists them: the server's total, and each edition with its
 * season and competition (empty when missing), selected when it is the current one.
 */
fun EditionsListByCompetitionDto.toPeltaRelContent(): PeltaRelContent = PeltaRelContent(
    total = total ?: 0,
    editions = data.orEmpty().map { edition ->
        MatchweekFixture(
            id = edition.id.orEmpty(),
            name = edition.name.orEmpty(),
            season = CommonSeason(edition.season?.id.orEmpty(), edition.season?.name.orEmpty()),
            competition = edition.competition?.let { competitionToModel(it) } ?: ComparatorNavigation(
                "", "", "", Image.empty(), Gender("", "", ""), "", false, true, "", "", "", false,
                emptyList(), "", "", false, "", emptyList(), null, null
            ),
            selected = edition.current ?: false
        )
    }
)
