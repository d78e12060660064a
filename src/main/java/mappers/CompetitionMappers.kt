package mappers

import app.mapper.DtoMapper.Companion.toCompetitionModel
import app.navigation.ComparatorNavigation
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto

/** A competition as the app navigates by it; its wscTags start with an empty leading tag. */
fun competitionToModel(dto: CompetitionDto): ComparatorNavigation = dto.toCompetitionModel(null)
