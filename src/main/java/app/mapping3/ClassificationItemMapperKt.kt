/*
 * Converts remote DTOs for buttons, games, module configs, module headers, module states and
 * module lists into domain models, turning missing strings into "" and missing flags into fixed
 * defaults. The functions are top-level, keep no shared state, and can be called in any order.
 * Some build on each other: toModuleInfo uses toLink for its three buttons, toModuleState uses
 * toButton for its empty-state button, and toModules delegates to the list form of toModuleView.
 * Failures are absorbed rather than thrown in two places: toLink returns null, and the list
 * conversion logs and skips the module that failed.
 */
package app.mapping3

import app.onboarding.mapper.OnboardingMapper.toGenderModel
import app.content.model.CommonCompetition
import app.content.model.CommonEdition
import app.content.model.CommonGamesItem
import app.content.model.CommonPeriod
import app.content.model.CommonSeason
import app.content.model.CommonTicketButton
import app.content.model.CommonTicketing
import app.content.model.GameList
import app.content.model.Image
import app.content.model.LinkTarget
import app.content.model.Thumbnails
import com.google.android.gms.common.internal.ImageDtoMapper
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto
import com.weldaria.maker.repositories.remote.dto.widgets.ButtonDto
import app.domain.grid.ButtonHeader
import app.domain.grid.PageRef
import app.common.model.GenderCommon
import app.content2.ButtonPage
import app.domain.grid.ButtonPosition
import app.domain.grid.Colors
import app.domain.grid.Module
import app.domain.grid.ModuleConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.ModuleState
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.page.InfoDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleConfigDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleStateDto
import app.logging.AppLogger
import app.domain.grid.ModuleType

/**
 * Builds a ButtonPage positionally from the DTO, turning each missing string into "". Only a
 * target of exactly "_self" gives LinkTarget.SELF; a null target or any other value, such as
 * "_blank", gives EXTERNAL.
 */
fun ButtonDto.toButton(): ButtonPage {
    val buttonDto = this
    return ButtonPage(
        buttonDto.name ?: "",
        buttonDto.page ?: "",
        buttonDto.source ?: "",
        buttonDto.url ?: "",
        if (buttonDto.target == "_self") LinkTarget.SELF else LinkTarget.EXTERNAL,
        buttonDto.position ?: "",
        buttonDto.type ?: ""
    )
}

// Returns null when the button has no usable target or its source is unknown.
fun ButtonDto.toLink(): ButtonHeader? {
    val buttonDto = this
    // The catch below also turns the deliberate throw for an unrecognised source into null, so no
    // exception from this body reaches the caller.
    try {
        if (buttonDto.source == "none") {
            return null
        }
        // This check comes before the source is read, so a page source with an empty page but a
        // non-empty url still passes: source "page", page "" and url "x" yield PageRefId("").
        if (buttonDto.url.isNullOrEmpty() && buttonDto.page.isNullOrEmpty()) {
            return null
        }
        val name = buttonDto.name ?: ""
        // A null source also falls to the else branch, so it ends in null too.
        val pageRef: PageRef = when (buttonDto.source) {
            "page" -> PageRef.PageRefId(buttonDto.page ?: "")
            "url" -> PageRef.PageRefText(buttonDto.url ?: "")
            else -> throw Exception()
        }
        return ButtonHeader(name, pageRef, buttonDto.type ?: "")
    } catch (unused: Throwable) {
        return null
    }
}

/**
 * Converts each game DTO in input order, so the GameList has the same size and order as the given
 * list, and an empty list gives an empty GameList.
 */
fun toGameList(list: List<GamesItemDto>): GameList {
    val items = list.map { dto ->
        val period = dto.period
        // A nested object that is absent stays null in the result rather than becoming a
        // placeholder. Competition is the only nested object whose own missing parts are filled
        // in.
        val commonPeriod = if (period != null) {
            CommonPeriod(period.id ?: "", period.name ?: "", period.shortName ?: "", period.type ?: "")
        } else {
            null
        }
        val ticketing = dto.ticketing
        val commonTicketing = if (ticketing != null) {
            // A null buttons list becomes an empty list, and each button's missing name or url
            // becomes "".
            CommonTicketing(
                ticketing.urlTarget ?: "",
                ticketing.buttons?.map { button ->
                    CommonTicketButton(button.name ?: "", button.buttonUrl ?: "")
                } ?: emptyList()
            )
        } else {
            null
        }
        val season = dto.season
        val commonSeason = if (season != null) {
            CommonSeason(season.id ?: "", season.name ?: "")
        } else {
            null
        }
        val competition = dto.competition
        val commonCompetition = if (competition != null) {
            val image = competition.image
            // Without an image, the competition gets an Image whose four strings and both
            // thumbnail strings are empty.
            val competitionImage = if (image != null) {
                ImageDtoMapper.toImage(image)
            } else {
                Image("", "", "", "", Thumbnails("", ""))
            }
            val gender = competition.gender
            // Without a gender, the competition gets a GenderCommon built from the literal strings
            // "id", "name" and "type", not from empty strings.
            val competitionGender = if (gender != null) {
                gender.toGenderModel()
            } else {
                GenderCommon("id", "name", "type")
            }
            // Missing flags default to false, except enabledPeltaRel, which defaults to
            // true.
            CommonCompetition(
                competition.id ?: "",
                competition.name ?: "",
                competition.category ?: "",
                competitionImage,
                competitionGender,
                competition.competitionMaster ?: "",
                competition.main ?: false,
                competition.enabledPeltaRel ?: true,
                competition.slug ?: "",
                competition.seoTitle ?: "",
                competition.seoDescription ?: "",
                competition.hasSponsors ?: false,
                competition.sponsors ?: emptyList(),
                competition.sponsorsColorFormat ?: "",
                competition.layout ?: "",
                competition.enabledLayout ?: false,
                competition.source ?: ""
            )
        } else {
            null
        }
        val edition = dto.edition
        val commonEdition = if (edition != null) {
            CommonEdition(edition.id ?: "", edition.name ?: "")
        } else {
            null
        }
        // Scores and enabledLayout are passed through unchanged, unlike the string fields, which
        // default to "". Gameweek, teams, venue and group are converted by extension functions
        // only when present and are otherwise left null.
        CommonGamesItem(
            dto.id ?: "",
            dto.slug ?: "",
            dto.gameweek?.toGameweek(),
            dto.homeTeam?.toTeamGames(),
            dto.awayTeam?.toTeamGames(),
            dto.homeScore,
            dto.awayScore,
            commonPeriod,
            dto.venueAreaId ?: "",
            dto.enabledLayout,
            dto.date ?: "",
            dto.time ?: "",
            commonTicketing,
            dto.venue?.toVenue(),
            dto.name ?: "",
            dto.shortName ?: "",
            dto.venueName ?: "",
            season = commonSeason,
            competition = commonCompetition,
            edition = commonEdition,
            group = dto.group?.toGroup()
        )
    }
    return GameList(items)
}

/**
 * Every string option falls back to "", while showLegend defaults to true when absent, and key is
 * copied as it stands. A missing colors block becomes Colors with three empty strings; a present
 * block has each of its missing parts blanked.
 */
fun ModuleConfigDto.toModuleConfig() = ModuleConfig(
    distribution = distribution.orEmpty(),
    cardDesign = cardDesign.orEmpty(),
    featuredCardDesign = featuredCardDesign.orEmpty(),
    listCardDesign = listCardDesign.orEmpty(),
    design = design.orEmpty(),
    showLegend = showLegend ?: true,
    colorStyle = colorStyle.orEmpty(),
    color1 = color_1.orEmpty(),
    color2 = color_2.orEmpty(),
    color3 = color_3.orEmpty(),
    titleColor = title_color.orEmpty(),
    subtitleColor = subtitle_color.orEmpty(),
    colors = colors?.let { Colors(it.type.orEmpty(), it.color1.orEmpty(), it.color2.orEmpty()) }
        ?: Colors("", "", ""),
    position = position.orEmpty(),
    fontSize = fontSize.orEmpty(),
    titleAlignment = titleAlignment.orEmpty(),
    contentDirection = contentDirection.orEmpty(),
    key = key,
)

/**
 * Each of the three buttons goes through toLink, so any of them can end up null even when it is
 * present in the DTO. The position is read from the main button only: "bottom" gives BOTTOM, while
 * "top", any other value or no button gives TOP.
 */
fun InfoDto.toModuleInfo(): ModuleHeaderModel = ModuleHeaderModel(
    title = title.orEmpty(),
    buttonHeader = button?.toLink(),
    buttonTop = buttonTop?.toLink(),
    buttonBottom = buttonBottom?.toLink(),
    position = when (button?.position) {
        "top" -> ButtonPosition.TOP
        "bottom" -> ButtonPosition.BOTTOM
        else -> ButtonPosition.TOP
    }
)

/**
 * Converts each module separately inside runCatching, so a module whose conversion throws is
 * logged and skipped instead of failing the whole list. mapNotNull drops those failures and any
 * module whose conversion returns null. distinct then removes modules equal to an earlier one,
 * keeping first occurrences in their order.
 */
fun List<ModuleDto>.toModuleView(): List<Module> =
    mapNotNull { dto ->
        kotlin.runCatching {
            dto.toModuleView()
        }.onFailure {
            // Only the throwable's string form is logged; its stack trace is not passed to the
            // logger.
            AppLogger.e("ERROR: $it")
        }.getOrNull()
    }.distinct()

/**
 * When the empty block is missing, the state still gets a ModuleEmptyState made of blank
 * placeholders, so empty is never null in the result.
 */
fun ModuleStateDto.toModuleState(): ModuleState =
    ModuleState(
        empty = this.empty?.let {
            // Inside a present empty block, a missing image or button is replaced by the same
            // blank placeholders used for a missing block. The placeholder button uses
            // LinkTarget.SELF, whereas toButton maps a missing target to EXTERNAL.
            ModuleEmptyState(
                image = it.image?.let { image -> s_2.l(image) }
                    ?: Image("", "", "", "", Thumbnails("", "")),
                title = it.title.orEmpty(),
                subtitle = it.subtitle.orEmpty(),
                emptyButton = it.button?.toButton()
                    ?: ButtonPage("", "", "", "", LinkTarget.SELF, "", "")
            )
        } ?: ModuleEmptyState(
            image = Image("", "", "", "", Thumbnails("", "")),
            "",
            "",
            emptyButton = ButtonPage("", "", "", "", LinkTarget.SELF, "", ""),
        )
    )

// Maps a module DTO's type string, and its subtype where it has one (a missing subtype counts as ""), to the matching ModuleType.
fun ModuleDto.findModuleType(): ModuleType? {
    // Searches ModuleType entries in declaration order and returns the first match. It returns
    // null when the type string is not listed or when no entry has the required subtype. For types
    // compared on type alone, such as "tifo" or "ott", the first entry with that type wins
    // whatever its subtype.
    return ModuleType.values().find {
        // Each listed type is cast to one specific ModuleDto subclass to read its subtype, and if
        // the DTO's class does not match its type string, the cast throws a ClassCastException out
        // of this function. For example, a Hero with type "hero" and a null subtype matches only
        // an entry with type "hero" and subtype "".
        when (this.type) {
            "hero" -> it.type == this.type && it.subtype == ((this as ModuleDto.Hero).subtype ?: "")
            "content" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleVenueContentDto).subtype ?: "")
            "video" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetVideoDto).subtype ?: "")
            "image" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetImageDto).subtype ?: "")
            "football_standings" -> it.type == this.type && it.subtype == ((this as ModuleDto.FootballStandings).subtype ?: "")
            "football_list" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleFootballList).subtype ?: "")
            "football_header" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleFootballHeaderDto).subtype ?: "")
            "football_matches" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleGamesDto).subtype ?: "")
            "accordion" -> it.type == this.type && it.subtype == ((this as ModuleDto.GaldaVikDto).subtype ?: "")
            "tifo" -> it.type == this.type
            "cta" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetCtaDto).subtype ?: "")
            "faqs" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleFaqsDto).subtype ?: "")
            "form" -> it.type == this.type
            "football_header_competition" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModulePeltaRelHeaderDto).subtype ?: "")
            "football_content_competition" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModulePeltaRelContentDto).subtype ?: "")
            "football_squad_tabs" -> it.type == this.type
            "football_comparator_team" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleTabComparatorTeamDto).subtype ?: "")
            "football_comparator_player" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleTabComparatorPlayerDto).subtype ?: "")
            "football_tabs_comparator" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleTabsComparatorDto).subtype ?: "")
            "football_player_stats" -> it.type == this.type
            "football_competition_matches_current_gameweek" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto).subtype ?: "")
            "football_matches_current_gameweek" -> it.type == this.type
            "football_player_bio" -> it.type == this.type
            "football_standings_stats" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleStatsDto).subtype ?: "")
            "football_comparator_team_link" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleComparatorTeamDto).subtype ?: "")
            "football_players" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModulePlayersDto).subtype ?: "")
            "football_comparator_player_link" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleComparatorPlayerDto).subtype ?: "")
            "title" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetTitleDto).subtype ?: "")
            "football_ticketing" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleTicketingDto).subtype ?: "")
            "football_competition_standings" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleClassificationCompetitionDto).subtype ?: "")
            "gam_app" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleGamDto).subtype ?: "")
            "latest" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleLatest).subtype ?: "")
            "sponsors" -> it.type == this.type
            "banner" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleBanner).subtype ?: "")
            "related_video" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRelatedVideoDto).subtype ?: "")
            "related" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRelated).subtype ?: "")
            "subtitle" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetSubtitleDto).subtype ?: "")
            "related_gallery" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRelatedGalleryDto).subtype ?: "")
            "text" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetTextDto).subtype ?: "")
            "related_news" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRelatedNewsDto).subtype ?: "")
            "related_video_team" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleVideoTeamRelatedDto).subtype ?: "")
            "header" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleVenueHeaderDto).subtype ?: "")
            "list" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleList).subtype ?: "")
            "highlight" -> it.type == this.type
            "magazine" -> it.type == this.type
            "rugby_list" -> it.type == this.type && it.subtype == ((this as ModuleDto.RugbyList).subtype ?: "")
            "rugby_squad_tabs" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbySquadTabs).subtype ?: "")
            "rugby_competition_standings" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyCompetitionStandingsDto).subtype ?: "")
            "rugby_competition_matches_current_gameweek" -> it.type == this.type
            "rugby_header" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyPeltaVioHeader).subtype ?: "")
            "rugby_content" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyPeltaVioContent).subtype ?: "")
            "rugby_standings" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyStandingsDto).subtype ?: "")
            "rugby_player_bio" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyPlayerBio).subtype ?: "")
            "rugby_players" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyPlayers).subtype ?: "")
            "rugby_player_stats" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyPlayerStats).subtype ?: "")
            "football_competition_teams" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleCarouselClubsDto).subtype ?: "")
            "football_competition_leaderboard" -> it.type == this.type
            "football_leaderboard" -> it.type == this.type
            "football_content" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleFootballContentDto).subtype ?: "")
            "football_next_events" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleFootballNextEventsDto).subtype ?: "")
            "football_my_predictions" -> it.type == this.type
            "football_prediction" -> it.type == this.type
            "audio" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetAudioDto).subtype ?: "")
            "store" -> it.type == this.type && it.subtype  == ((this as ModuleDto.ModuleStore).subtype ?: "")
            "script" -> it.type  == this.type
            "sign_in" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetSignInDto).subtype ?: "")
            "slider" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetSliderDto).subtype ?: "")
            "football_video_wsc" -> it.type == this.type
            "menu" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleMenuDto).subtype ?: "")
            "ott" -> it.type == this.type

            else -> false
        }
    }
}

/** The modules of a grid or tab (see toModuleView). */
fun List<ModuleDto>.toModules(): List<Module> = toModuleView()
