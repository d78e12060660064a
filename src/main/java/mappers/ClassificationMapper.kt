/*
 * Converts the classification DTOs from the remote layer into domain models, putting a neutral
 * value in place of every null field. toClassification walks each table row and hands nested
 * objects to toQualify, toCaption and the imported gameweek, group and team mappers. When a nested
 * DTO is absent, it uses a blank placeholder object instead. The ClassificationMapper object
 * exposes the same conversion as a static method.
 */
package mappers

import classification.ClassificationInfo
import classification.ClassificationItem
import classification.LegendEntry
import classification.QualifyInfo
import app.content.model.Image
import app.content.model.Thumbnails
import app.mappers3.ModelMappers.toGroup
import app.teamstats.GameWeekRound
import app.teamstats.Gameweek
import app.teamstats.Group
import com.weldaria.maker.repositories.remote.dto.players.classification.CaptionDto
import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationInfoDto
import com.weldaria.maker.repositories.remote.dto.players.classification.QualifyDto
import games.ClassificationTeam
import ui.DtoMappers.gameweekToModel
import ui.DtoMappers.teamGamesToModel

fun toCaption(dto: CaptionDto): LegendEntry {
    return LegendEntry(
        name = dto.name.orEmpty(),
        color = dto.color.orEmpty(),
        type = dto.type.orEmpty()
    )
}

/**
 * A null data list yields no rows, while total falls back to 0 on its own, so the two can
 * disagree: total 20 with null data gives total 20 and an empty list.
 */
fun toClassification(dto: ClassificationInfoDto): ClassificationInfo {
    // Missing counts default to 0 and points to 0f, so a row missing everything is kept at
    // position 0 with zero points rather than dropped.
    return ClassificationInfo(
        total = dto.total ?: 0,
        data = dto.data?.map { item ->
            ClassificationItem(
                goalDifference = item.goalDifference ?: 0,
                gameweek = item.gameweek?.let { dto -> gameweekToModel(dto) }
                    ?: Gameweek("", "", "", 0, GameWeekRound("", "", "", emptyList())),
                group = item.group?.let { dto -> dto.toGroup() } ?: Group("", "", "", null),
                qualify = item.qualify?.let { toQualify(it) } ?: QualifyInfo("", "", "", ""),
                caption = item.caption?.let { toCaption(it) } ?: LegendEntry("", "", ""),
                team = item.team?.let { teamGamesToModel(it) } ?: ClassificationTeam(
                    "", "", "", "", "", "", "",
                    Image("", "", "", "", Thumbnails("", "")),
                    "", emptyList(), false, "", "", "", "", "", false
                ),
                id = item.id.orEmpty(),
                played = item.played ?: 0,
                points = item.points ?: 0f,
                won = item.won ?: 0,
                drawn = item.drawn ?: 0,
                lost = item.lost ?: 0,
                goalsFor = item.goalsFor ?: 0,
                goalsAgainst = item.goalsAgainst ?: 0,
                position = item.position ?: 0,
                previousPosition = item.previousPosition ?: 0
            )
        } ?: emptyList()
    )
}

/**
 * Each absent string becomes empty.
 */
fun toQualify(dto: QualifyDto): QualifyInfo {
    return QualifyInfo(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        color = dto.color.orEmpty(),
        type = dto.type.orEmpty()
    )
}

/** The classification mappings in their static form. */
object ClassificationMapper {
    /**
     * JvmStatic lets Java call ClassificationMapper.toClassification directly. The body names the
     * package-level function explicitly because an unqualified call would resolve to this member
     * and recurse.
     */
    @JvmStatic
    fun toClassification(dto: ClassificationInfoDto): ClassificationInfo = mappers.toClassification(dto)
}
