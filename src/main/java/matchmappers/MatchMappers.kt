package matchmappers

import app.domain.player.PlayerInfo
import com.google.android.gms.common.internal.s_2
import app.content.model.Image
import app.content.model.Thumbnails
import app.mappers3.ModelMappers.toColorPalette
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import playerdetail.PreferredFoot
import rugby.RugbyTeamMatch

/** A player of a line-up as events, comments and statistics name them; a missing field is empty. */
fun LineupPlayerDto.toPlayerInfo(): PlayerInfo = PlayerInfo(
    id = id.orEmpty(),
    positionId = position?.id.orEmpty(),
    name = name.orEmpty(),
    nickname = nickname.orEmpty(),
    preferredFoot = PreferredFoot(preferredFoot?.id.orEmpty(), preferredFoot?.name.orEmpty()),
    playerMaster = playerMaster.orEmpty(),
    slug = slug.orEmpty(),
    image = image?.let { s_2.l(it) } ?: Image("", "", "", imageMainUrl.orEmpty(), Thumbnails()),
    isClickable = isClickable ?: false,
)

/** The team a match event belongs to; a missing field is empty. */
fun toMatchTeam(dto: TeamMatchDto): RugbyTeamMatch = RugbyTeamMatch(
    id = dto.id.orEmpty(),
    teamMaster = dto.teamMaster.orEmpty(),
    name = dto.name.orEmpty(),
    shortName = dto.shortName.orEmpty(),
    nickname = dto.nickname.orEmpty(),
    displayName = dto.displayName.orEmpty(),
    slug = dto.slug.orEmpty(),
    image = dto.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails()),
    shield = dto.shield.orEmpty(),
    shieldUrl = dto.shieldUrl.orEmpty(),
    streakGame = dto.streakGame.orEmpty(),
    ownTeam = dto.ownTeam ?: false,
    webPageUrl = dto.webPageUrl.orEmpty(),
    facebookUrl = dto.facebookUrl.orEmpty(),
    twitterUrl = dto.twitterUrl.orEmpty(),
    instagramUrl = dto.instagramUrl.orEmpty(),
    colorAccent = dto.colorAccent.orEmpty(),
    palette = dto.palette?.toColorPalette(),
    isClickable = dto.isClickable ?: false,
)
