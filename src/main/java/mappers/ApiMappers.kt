/*
 * Converts the remote player, squad, top-ten, top-scorer and venue DTOs into domain models, and
 * replaces each missing field with an empty string, a zero, false or an empty nested object.
 * Player conversion sits at the centre: squads, top-ten entries and top-scorer items all pass
 * their players through toPlayerModel. Teams go through toTeam with a null second argument. When
 * an entry has no player at all, top-ten and top-scorer mapping build their own fallback player.
 * That fallback differs from the placeholders inside toPlayerModel: shirt number 1, position order
 * 1, role PLAYER, stats as an empty string and an empty team object.
 */
package mappers

import playerdetail.Nationality
import playerdetail.PreferredFoot
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.top10.Top10ItemDto
import com.weldaria.maker.repositories.remote.dto.top10.Top10ListDto
import com.weldaria.maker.repositories.remote.dto.top10.TopScorerListDto
import app.content.model.Image as ImageModel
import app.content.model.Thumbnails
import app.data.coroutines.TeamMapper.toTeam
import app.squad.toNationality
import mappers.DtoMappers.toPreferredFoot
import mappers.DtoMappers.toRole
import app.role.model.Role
import games.Edition
import app.football.squad.Player as Player2
import app.football.squad.PlayerName
import rugby.PlayerRole
import app.football.squad.Position
import app.football.squad.Squad
import app.football.squad.Team
import topplayers.Top10Item
import topplayers.Top10List
import topplayers.Top10Ranking
import topplayers.TopScorerItem
import topplayers.TopScorerList
import app.venue.Venue

/**
 * Extension functions to convert DTOs to Domain models.
 */

// ============ PLAYER DTOs ============

fun PositionDto.toPositionModel(): Position = Position(
    id = id ?: "",
    name = name ?: "",
    singularName = singularName ?: "",
    shortName = shortName ?: "",
    position = position ?: 0,
    type = type ?: "",
    fieldPosition = fieldPosition ?: ""
)

/**
 * The id comes from the nested playerName first, then the top-level id, and is an empty string
 * when both are absent. Missing numbers and objects become placeholders, so the result never holds
 * null except for team: shirtNumber -1, Position order 0. playerRole is taken only from
 * position.type: "player" and "doctor" map directly, and any other value, including a missing
 * position, becomes COACHING_STAFF. edition holds the editions that name their competition.
 */
fun PlayerDto.toPlayerModel(): Player2 = Player2(
    id = this.playerName?.id ?: id ?: "",
    playerName = this.playerName?.let {
        // Each field of the nested name falls back on its own, and the image goes through s_2.l
        // only when present. This PlayerName.id is just the nested id or an empty string, while
        // the player's own id above falls back further. For example, if playerName is present with
        // a null id and the top-level id is "p7", the player id is "p7" but PlayerName.id is "".
        // When playerName is absent, the positional constructor below builds the same all-empty
        // shape, with position order 0.
        PlayerName(
            image = it.image?.let { image -> s_2.l(image) } ?: ImageModel("", "", "", "", Thumbnails("", "")),
            position = it.position?.toPositionModel() ?: Position("", "", "", "", 0, "", ""),
            preferredFoot = it.preferredFoot?.let { foot -> toPreferredFoot(foot) }
                ?: PreferredFoot("", ""),
            id = it.id ?: "",
            name = it.name ?: "",
            nickname = it.nickname ?: "",
            playerMaster = it.playerMaster ?: "",
            slug = it.slug ?: ""
        )
    } ?: PlayerName(
        "", "", "",
        ImageModel("", "", "", "", Thumbnails("", "")),
        Position("", "", "", "", 0, "", ""),
        "",
        PreferredFoot("", ""),
        ""
    ),
    shirtNumber = shirtNumber ?: -1,
    position = position?.toPositionModel() ?: Position("", "", "", "", 0, "", ""),
    role = role?.let { toRole(it) } ?: Role("", "", ""),
    imageMainUrl = imageMainUrl ?: "",
    image = image?.let { s_2.l(it) } ?: ImageModel("", "", "", "", Thumbnails("", "")),
    playerRole = when (this.position?.type) {
        "player" -> PlayerRole.PLAYER
        "doctor" -> PlayerRole.MEDICAL_STAFF
        else -> PlayerRole.COACHING_STAFF
    },
    stats = stats ?: Any(),
    name = name ?: "",
    nickname = nickname ?: "",
    slug = slug ?: "",
    teamShieldUrl = teamShieldUrl ?: "",
    nationality = nationality?.toNationality() ?: Nationality("", "", ""),
    team = team?.let { toTeam(it, null) },
    isClickable = isClickable ?: false,
    edition = editions?.mapNotNull { edition ->
        edition.competition?.let { Edition(ui.DtoMappers.competitionToModel(it), edition.id.orEmpty(), edition.name.orEmpty()) }
    }.orEmpty()
)

/**
 * total is copied from the DTO and is never computed from the list, so it can disagree with
 * data.size. For example, a null total with three players yields total 0 and three mapped players.
 * Each player goes through toPlayerModel in DTO order, and a null list becomes empty.
 */
fun SquadDto.toSquadModel(): Squad = Squad(
    total = total ?: 0,
    data = data?.map { it.toPlayerModel() } ?: emptyList()
)

// ============ TOP10 DTOs ============

fun Top10ItemDto.toTop10Entry(): Top10Item = Top10Item(
    id = id ?: "",
    team = team?.let { toTeam(it, null) } ?: Team.createEmpty(),
    player = player?.toPlayerModel() ?: Player2(
        id = "",
        playerName = PlayerName(
            "", "", "",
            ImageModel("", "", "", "", Thumbnails("", "")),
            Position("", "", "", "", 1, "", ""),
            "",
            PreferredFoot("", ""),
            ""
        ),
        shirtNumber = 1,
        position = Position("", "", "", "", 1, "", ""),
        role = Role("", "", ""),
        imageMainUrl = "",
        image = ImageModel("", "", "", "", Thumbnails("", "")),
        playerRole = PlayerRole.PLAYER,
        stats = "",
        name = "",
        nickname = "",
        slug = "",
        teamShieldUrl = "",
        nationality = Nationality("", "", ""),
        team = Team.createEmpty(),
        isClickable = false
    ),
    ranking = Top10Ranking(
        value = ranking?.value ?: 0,
        ranking = ranking?.ranking ?: 0
    )
)

/**
 * Each of the nine categories is mapped on its own: a null category becomes an empty list, and
 * otherwise items keep their DTO order through toTop10Entry. In each entry, a missing ranking
 * gives value 0 and ranking 0, and a missing team becomes Team.createEmpty() rather than null as
 * in toPlayerModel. Top-scorer conversion below builds each TopScorerItem inline with the same
 * fallback player, but keeps ranking and value as flat fields that default to 0. Venue conversion
 * maps three strings, each defaulting to empty.
 */
fun Top10ListDto.toTop10List(): Top10List = Top10List(
    goals = goals?.map { it.toTop10Entry() } ?: emptyList(),
    cleanSheets = cleanSheets?.map { it.toTop10Entry() } ?: emptyList(),
    assists = assists?.map { it.toTop10Entry() } ?: emptyList(),
    passes = passes?.map { it.toTop10Entry() } ?: emptyList(),
    timePlayed = timePlayed?.map { it.toTop10Entry() } ?: emptyList(),
    shots = shots?.map { it.toTop10Entry() } ?: emptyList(),
    wins = wins?.map { it.toTop10Entry() } ?: emptyList(),
    losses = losses?.map { it.toTop10Entry() } ?: emptyList(),
    ballPossession = ballPossession?.map { it.toTop10Entry() } ?: emptyList()
)

// ============ TOP SCORER DTOs ============

fun TopScorerListDto.toTopScorerList(): TopScorerList = TopScorerList(
    goals = goals?.map { item ->
        TopScorerItem(
            id = item.id ?: "",
            team = item.team?.let { toTeam(it, null) } ?: Team.createEmpty(),
            player = item.player?.toPlayerModel() ?: Player2(
                id = "",
                playerName = PlayerName(
                    "", "", "",
                    ImageModel("", "", "", "", Thumbnails("", "")),
                    Position("", "", "", "", 1, "", ""),
                    "",
                    PreferredFoot("", ""),
                    ""
                ),
                shirtNumber = 1,
                position = Position("", "", "", "", 1, "", ""),
                role = Role("", "", ""),
                imageMainUrl = "",
                image = ImageModel("", "", "", "", Thumbnails("", "")),
                playerRole = PlayerRole.PLAYER,
                stats = "",
                name = "",
                nickname = "",
                slug = "",
                teamShieldUrl = "",
                nationality = Nationality("", "", ""),
                team = Team.createEmpty(),
                isClickable = false
            ),
            ranking = item.ranking ?: 0,
            value = item.value ?: 0
        )
    } ?: emptyList()
)

// ============ VENUE DTOs ============

fun VenueDto.toVenueModel(): Venue = Venue(
    id = id ?: "",
    name = name ?: "",
    linkedVenueId = linkedVenueId ?: "",
)
