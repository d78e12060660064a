package app.mapping3

import app.content.model.CommonStandingsItem
import app.mapping.toCaptionItem
import app.mapping.toQualifyItem
import app.standings.RugbyStandingsModule
import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationItemDto

/**
 * Maps each DTO to one CommonStandingsItem, keeping list order; an empty list gives a module with
 * no items.
 */
fun List<ClassificationItemDto>.mapClassificationItems(): RugbyStandingsModule {
    // A missing id becomes an empty string, absent nested objects stay null rather than getting
    // defaults, and the numeric stats pass through unchanged.
    return RugbyStandingsModule(map { item ->
        CommonStandingsItem(
            id = item.id ?: "",
            gameweek = item.gameweek?.toGameweek(),
            group = item.group?.toGroup(),
            qualify = item.qualify?.toQualifyItem(),
            qualifyMethod = item.qualifyMethod?.toQualifyItem(),
            caption = item.caption?.toCaptionItem(),
            team = item.team?.toTeamGames(),
            played = item.played,
            points = item.points,
            won = item.won,
            drawn = item.drawn,
            lost = item.lost,
            goalsFor = item.goalsFor,
            goalsAgainst = item.goalsAgainst,
            goalDifference = item.goalDifference,
            pointsFor = item.pointsFor,
            pointsAgainst = item.pointsAgainst,
            position = item.position,
            previousPosition = item.previousPosition,
            triesFor = item.triesFor,
            triesAgainst = item.triesAgainst,
            differential = item.differential
        )
    })
}
