package mappers

import app.navigation.ComparatorNavigation
import app.teamstats.Gameweek
import classification.LegendEntry
import classification.QualifyInfo
import com.weldaria.maker.repositories.remote.dto.players.classification.CaptionDto
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.classification.QualifyDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto

/** The qualification mapping called on the DTO (see toQualify). */
fun QualifyDto.toQualifyInfo(): QualifyInfo = toQualify(this)

/** The caption mapping called on the DTO (see toCaption). */
fun CaptionDto.toLegendEntry(): LegendEntry = toCaption(this)

/** The gameweek mapping called on the DTO (see DtoMappers.gameweekToModel). */
fun GameweekDto.toModel(): Gameweek = DtoMappers.gameweekToModel(this)

/** The competition mapping called on the DTO (see competitionToModel). */
fun CompetitionDto.toModel(): ComparatorNavigation = competitionToModel(this)
