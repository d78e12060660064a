/*
 * Converts network DTOs, whose fields may each be null, into view and content models by putting
 * empty strings, false, zero or fixed placeholder objects in place of missing values. toModuleView
 * is the hub. It switches on the type string in eleven separate when tables, casts the DTO to the
 * matching ModuleDto subclass in each, and hands each module's data to toDataModule, toPlayerList,
 * toOttList, mapClassificationItems or toGameList. The functions keep no state and can be called
 * in any order. A module type only gets the fields whose tables list it, and a type string paired
 * with an object of another subclass makes that table's cast throw ClassCastException.
 */
package app.mapping3

import app.mapper.DtoMapper.Companion.toAudioModel
import app.content.model.Audio
import app.content.model.CommonPlayer
import app.content.model.Image
import app.content.model.LinkTarget
import app.content.model.Thumbnails
import app.content.model.WallpaperSize
import app.content.toNestedFloatMap
import app.content2.ButtonPage
import app.content2.DataModule
import app.domain.grid.InfoPage
import app.domain.grid.ModuleListPlayers
import app.form.FormAnswer
import app.form.FormConfiguration
import app.form.FormExtraInfo
import app.form.FormField
import app.form.FormGroup
import app.form.FormOption
import app.format.resolveImageUrlForSize
import app.mapping.toPageConfig
import app.mapping.toPlayerUiModel
import app.ott.OttItem
import app.ott2.ModuleOtt
import app.onboarding.mapper.OnboardingMapper.toTeamModel
import collection.DataCollection

import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.form.FormAnswerDto
import com.weldaria.maker.repositories.remote.dto.ott.OttDto
import com.weldaria.maker.repositories.remote.dto.page.InfoDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import app.domain.grid.Colors
import app.domain.grid.ButtonPosition
import app.domain.grid.Module
import app.domain.grid.ModuleConfig
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.ModuleType
import com.weldaria.maker.repositories.remote.dto.page.ModuleDto
import mapping.createEmptyPreset
import mapping.toPresetModel
import app.content.model.CommonStandingsItem
import app.mapping.toCaptionItem
import app.mapping.toQualifyItem
import app.standings.ModuleRugbyStandings
import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationItemDto

// Turns widget, form, info, OTT and player DTOs into their content models.
fun DataModuleDto.toDataModule(): DataModule =
    DataModule(
        id = this.id.orEmpty(),
        title = this.title.orEmpty(),
        subtitle = this.subtitle.orEmpty(),
        message = this.message.orEmpty(),
        notificationEmail = this.notificationEmail.orEmpty(),
        textButton = this.textButton.orEmpty(),
        startAt = this.startAt.orEmpty(),
        endAt = this.endAt.orEmpty(),
        excerpt = this.excerpt.orEmpty(),
        slug = this.slug.orEmpty(),
        code = this.code.orEmpty(),
        source = this.source.orEmpty(),
        isStreaming = this.isStreaming ?: false,
        alt = this.alt.orEmpty(),
        url = this.url.orEmpty(),
        height = this.height ?: 0,
        width = this.width ?: 0,
        thumbnails = this.thumbnails?.let { s_2.n(it) } ?: Thumbnails("", ""),
        image = this.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
        imageBackground = this.imageBackground?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
        questions = this.inputs?.map { 
            // Each entry of inputs may itself be null. A null entry is not dropped but becomes a
            // blank FormField, so questions always has as many elements as inputs. For example,
            // inputs of [null, a field named "email"] give two questions, the first with id "" and
            // position 0. In a present entry, maxLength, minLength and maxFiles default to 1000, 0
            // and 1. The fallback FormConfiguration passes those same numbers positionally, so the
            // two paths agree only while FormConfiguration keeps the parameter order of the named
            // call above. Likewise, the blank FormField relies on its constructor taking id, type,
            // name, label, placeholder, position, required, unique, configuration and options in
            // that order.
            it?.let { dto ->
                FormField(
                    id = dto.id.orEmpty(),
                    type = dto.type.orEmpty(),
                    name = dto.name.orEmpty(),
                    label = dto.label.orEmpty(),
                    placeholder = dto.placeholder.orEmpty(),
                    position = dto.position ?: 0,
                    required = dto.required ?: false,
                    unique = dto.unique ?: false,
                    configuration = dto.configuration?.let { config ->
                        FormConfiguration(
                            buttonText = config.buttonText.orEmpty(),
                            maxLength = config.maxLength ?: 1000,
                            multiline = config.multiline ?: false,
                            description = config.description.orEmpty(),
                            minLength = config.minLength ?: 0,
                            maxFiles = config.maxFiles ?: 1,
                        )
                    } ?: FormConfiguration("", 1000, false, "", 0, 1),
                    options = dto.options?.map { option ->
                        FormOption(option.id.orEmpty(), option.name.orEmpty(), option.position ?: 0)
                    } ?: emptyList(),
                    extraInfo = dto.extraInfo?.let { extraInfo ->
                        FormExtraInfo(
                            buttonText = extraInfo.buttonText.orEmpty(),
                            description = extraInfo.description.orEmpty(),
                        )
                    } ?: FormExtraInfo("", "")
                )
            } ?: FormField("", "", "", "", "",
                0, false, false,
                FormConfiguration("", 1000, false, "", 0, 1),
                emptyList(),
                extraInfo = FormExtraInfo("", ""))
        } ?: emptyList(),
        exclusiveContent = this.exclusiveContent ?: false,
        maxResponsesReached = this.maxResponsesReached ?: false,
        maxResponses = this.maxResponses ?: 0,
        hideIfResponsesReachMax = this.hideIfResponsesReachMax ?: false,
        messageIfResponsesReachMax = this.messageIfResponsesReachMax.orEmpty(),
        collection = this.collection?.map {
            // Unlike inputs, collection entries are read as it.id rather than it?.id, with no
            // per-entry placeholder. Each missing string becomes "", and a missing collection
            // gives an empty list. The audio fallback right after this differs from every other
            // default in this function. It fills each Audio field with its own field name ("id",
            // "name", "url" and so on) instead of an empty string, so a check for blank audio
            // values will not treat this placeholder as empty.
            DataCollection(
                id = it.id.orEmpty(),
                body = it.body.orEmpty(),
                header = it.header.orEmpty(),
                name = it.name.orEmpty(),
                page = it.page.orEmpty(),
                url = it.url.orEmpty(),
                source = it.source.orEmpty(),
                target = it.target.orEmpty()
            )
        } ?: emptyList(),
        audio = this.audio?.toAudioModel() ?: Audio(
            id = "id",
            name = "name",
            url = "url",
            type = "type",
            fileName = "fileName",
            format = "format"
        ),
        campaign = this.campaign,
        identifierProcessed = this.identifierProcessed.orEmpty(),
        teamPage = this.teamPage?.toPageConfig(),
        playerPage = this.playerPage?.toPageConfig(),
        page = this.page?.toPageConfig(),
        competitionId = this.competition?.id.orEmpty(),
        player = this.player?.toPlayerUiModel(this.competition?.id.orEmpty()),
        player2 = this.player2?.toPlayerUiModel(this.competition?.id.orEmpty()),
        team = this.team?.toTeamModel(),
        team2 = this.team2?.toTeamModel(),
        liveStartDateTime = this.liveStartDateTime.orEmpty(),
        liveEndDateTime = this.liveEndDateTime.orEmpty(),
        isHighlight = this.isHighlight ?: false
    )

/**
 * Turns a form submission answer into a FormAnswer. id, code and message become "" when absent.
 * Each entry of violations becomes a FormGroup holding its propertyPath and message, and a missing
 * violations list gives an empty formGroup rather than null.
 */
fun FormAnswerDto.toFormAnswer(): FormAnswer =
    FormAnswer(
        id = id.orEmpty(),
        code = code.orEmpty(),
        message = message.orEmpty(),
        formGroup = violations?.map {
            // A null violation is kept as FormGroup("", "") instead of being dropped, so formGroup
            // has the same size and order as violations. For example, [{propertyPath "email",
            // message "required"}, null] gives two groups, the second with both fields empty. Code
            // that shows every group will show an empty one for it.
            it?.let { dto ->
                FormGroup(
                    propertyPath = dto.propertyPath.orEmpty(),
                    message = dto.message.orEmpty()
                )
            } ?: FormGroup("", "")
        } ?: emptyList()
    )

/**
 * Builds the page-level info block. toModuleView calls this on the same info property that it also
 * turns into the header model through toModuleInfo. When the DTO has no button, the placeholder
 * ButtonPage has empty strings and LinkTarget.SELF. When a module has no info at all,
 * toModuleView's own fallback uses LinkTarget.EXTERNAL instead. So the target carried by a blank
 * button depends on which of the two was missing.
 */
fun InfoDto.toInfoPage(): InfoPage =
    InfoPage(
        title = title.orEmpty(),
        button = button?.toButton() ?: ButtonPage("", "", "", "", LinkTarget.SELF, "", ""),
        subtitle = this.subtitle.orEmpty()

    )

/**
 * Wraps OTT entries into ModuleOtt, and toModuleView uses it for the "ott" type. Nothing is
 * filtered. An item with no url, title or dates still appears with "" in those fields, so callers
 * must check for blank values themselves. An empty input list gives a ModuleOtt with empty data,
 * not null.
 */
fun List<OttDto>.toOttList(): ModuleOtt {
    // map keeps exactly one OttItem per DTO, in input order. Entries are read as it.id with no
    // entry-level placeholder, unlike the questions mapping in toDataModule.
    val list = this.map {
        // The two live event date-times are passed on as raw strings, with no parsing and no check
        // that the start precedes the end. A missing one becomes "", which looks the same as an
        // empty string sent by the server. live defaults to false, so a DTO without the flag is
        // treated as not live.
        OttItem(
            id = it.id.orEmpty(),
            title = it.title.orEmpty(),
            url = it.url.orEmpty(),
            live = it.live ?: false,
            thumbnailUrl = it.thumbnailUrl.orEmpty(),
            liveEventStartDateTime = it.liveEventStartDateTime.orEmpty(),
            liveEventEndDateTime = it.liveEventEndDateTime.orEmpty()
        )
    }

    return ModuleOtt(data = list)
}

/**
 * Builds the rugby_players data for toModuleView. Most fields come from the nested playerName
 * object, not from the DTO's top level. The id comes only from playerName, so a player without
 * playerName gets id "". imagePlayer is resolved from playerName's image at WallpaperSize.LARGE
 * and falls back to the DTO's own imageMainUrl when that let yields null, which includes a missing
 * playerName or image. teamImage is resolved at WallpaperSize.SMALL.
 */
fun List<PlayerDto>.toPlayerList(): ModuleListPlayers {
    // One CommonPlayer per DTO, in input order, with no de-duplication. Two DTOs whose playerName
    // has the same id give two entries.
    val list = this.map {
        // Only the first squad is used, and any further squads are ignored. When squads is null or
        // empty, mainSquad is null, and both imagePlayerSquad and teamImage become "".
        val mainSquad = it.squads?.firstOrNull()
        // imagePlayerSquad tries the squad's image url, then the squad's imageMainUrl, then "".
        // position tries playerName.position.singularName, then its name, then the top-level
        // position's singularName and name. Because ?: only skips null, an empty but non-null
        // singularName stops the chain and gives "". stats drops null inner values but keeps their
        // outer key. For example, {"attack": {"tries": 3.0, "runs": null}, "defence": {"tackles":
        // null}} becomes {"attack": {"tries": 3.0}, "defence": {}}. When toNestedFloatMap yields
        // null, stats is null.
        CommonPlayer(
            id = it.playerName?.id.orEmpty(),
            imagePlayerSquad = mainSquad?.image?.url ?: mainSquad?.imageMainUrl ?: "",
            imagePlayer = it.playerName?.image?.let { img -> resolveImageUrlForSize(s_2.l(img), WallpaperSize.LARGE) } ?: it.imageMainUrl.orEmpty(),
            name = it.playerName?.name.orEmpty(),
            nickname = it.playerName?.nickname.orEmpty(),
            // An empty resolved team image falls back to the shield; a missing one gives ""
            teamImage = mainSquad?.team?.image?.let { img -> resolveImageUrlForSize(s_2.l(img), WallpaperSize.SMALL) }?.let { s -> s.ifEmpty { mainSquad?.team?.shield.orEmpty() } } ?: "",
            position = it.playerName?.position?.singularName ?: it.playerName?.position?.name ?: it.position?.singularName ?: it.position?.name ?: "",
            stats = it.stats.toNestedFloatMap()?.mapValues { (_, values) -> values.mapNotNull { (k, v) -> v?.let { k to it } }.toMap() }
        )
    }

    // The list is returned as module data even when empty, so a rugby_players module with an empty
    // data array gets a ModuleListPlayers with no players rather than null.
    return ModuleListPlayers(data = list)
}

// Every field is read from the concrete module class that belongs to the module type.
fun ModuleDto.toModuleView(): Module {
    // Each table below maps the raw type string to one ModuleDto subclass and reads a single
    // property from it. If the object behind a listed type string is not that subclass, the `as`
    // cast throws ClassCastException and the whole module fails to map. Types this table does not
    // list, such as "categories_tabs" and "rugby_header", get id "", and so does a listed subclass
    // whose id is null. A new type needs a branch in every table whose field it should carry. A
    // type left out of a table quietly takes that table's default.
    val id = when (type) {
        "football_comparator_team_link" -> (this as ModuleDto.ModuleComparatorTeamDto).id
        "subtitle" -> (this as ModuleDto.WidgetSubtitleDto).id
        "football_standings_stats" -> (this as ModuleDto.ModuleStatsDto).id
        "football_matches" -> (this as ModuleDto.ModuleGamesDto).id
        "sponsors" -> (this as ModuleDto.ModuleSponsorsDto).id
        "football_comparator_player" -> (this as ModuleDto.ModuleTabComparatorPlayerDto).id
        "accordion" -> (this as ModuleDto.GaldaVikDto).id
        "football_content" -> (this as ModuleDto.ModuleFootballContentDto).id
        "football_comparator_team" -> (this as ModuleDto.ModuleTabComparatorTeamDto).id
        "rugby_standings" -> (this as ModuleDto.ModuleRugbyStandingsDto).id
        "rugby_players" -> (this as ModuleDto.ModuleRugbyPlayers).id
        "football_next_events" -> (this as ModuleDto.ModuleFootballNextEventsDto).id
        "banner" -> (this as ModuleDto.ModuleBanner).id
        "football_video_wsc" -> (this as ModuleDto.FootballVideoWSC).id
        "header" -> (this as ModuleDto.ModuleVenueHeaderDto).id
        "football_comparator_player_link" -> (this as ModuleDto.ModuleComparatorPlayerDto).id
        "football_prediction" -> (this as ModuleDto.ModulePredictionsDto).id
        "latest" -> (this as ModuleDto.ModuleLatest).id
        "football_matches_current_gameweek" -> (this as ModuleDto.ModuleFootballMatchesCurrentGameweekDto).id
        "football_player_stats" -> (this as ModuleDto.ModuleFootballPlayerStatDto).id
        "script" -> (this as ModuleDto.WidgetScriptDto).id
        "slider" -> (this as ModuleDto.WidgetSliderDto).id
        "football_list" -> (this as ModuleDto.ModuleFootballList).id
        "highlight" -> (this as ModuleDto.ModuleHighlightDto).id
        "football_standings" -> (this as ModuleDto.FootballStandings).id
        "rugby_player_stats" -> (this as ModuleDto.ModuleRugbyPlayerStats).id
        "related_video_team" -> (this as ModuleDto.ModuleVideoTeamRelatedDto).id
        "football_header" -> (this as ModuleDto.ModuleFootballHeaderDto).id
        "football_content_competition" -> (this as ModuleDto.ModulePeltaRelContentDto).id
        "related_gallery" -> (this as ModuleDto.ModuleRelatedGalleryDto).id
        "football_player_bio" -> (this as ModuleDto.ModuleFootballPlayerBioDto).id
        "gam_app" -> (this as ModuleDto.ModuleGamDto).id
        "rugby_squad_tabs" -> (this as ModuleDto.ModuleRugbySquadTabs).id
        "magazine" -> (this as ModuleDto.ModuleMagazineDto).id
        "football_tabs_comparator" -> (this as ModuleDto.ModuleTabsComparatorDto).id
        "cta" -> (this as ModuleDto.WidgetCtaDto).id
        "ott" -> (this as ModuleDto.ModuleOttDto).id
        "faqs" -> (this as ModuleDto.ModuleFaqsDto).id
        "form" -> (this as ModuleDto.FormModuleDto).id
        "hero" -> (this as ModuleDto.Hero).id
        "list" -> (this as ModuleDto.ModuleList).id
        "menu" -> (this as ModuleDto.ModuleMenuDto).id
        "text" -> (this as ModuleDto.WidgetTextDto).id
        "tifo" -> (this as ModuleDto.ModuleTifoDto).id
        "football_leaderboard" -> (this as ModuleDto.ModuleTop10ClubDto).id
        "audio" -> (this as ModuleDto.WidgetAudioDto).id
        "image" -> (this as ModuleDto.WidgetImageDto).id
        "store" -> (this as ModuleDto.ModuleStore).id
        "title" -> (this as ModuleDto.WidgetTitleDto).id
        "video" -> (this as ModuleDto.WidgetVideoDto).id
        "related_news" -> (this as ModuleDto.ModuleRelatedNewsDto).id
        "football_header_competition" -> (this as ModuleDto.ModulePeltaRelHeaderDto).id
        "rugby_player_bio" -> (this as ModuleDto.ModuleRugbyPlayerBio).id
        "related_video" -> (this as ModuleDto.ModuleRelatedVideoDto).id
        "football_my_predictions" -> (this as ModuleDto.ModuleMyPredictionsDto).id
        "content" -> (this as ModuleDto.ModuleVenueContentDto).id
        "football_players" -> (this as ModuleDto.ModulePlayersDto).id
        "related" -> (this as ModuleDto.ModuleRelated).id
        "football_competition_leaderboard" -> (this as ModuleDto.ModuleTop10CompetitionDto).id
        "football_competition_standings" -> (this as ModuleDto.ModuleClassificationCompetitionDto).id
        "rugby_competition_matches_current_gameweek" -> (this as ModuleDto.ModuleRugbyCompetitionMatchesDto).id
        "football_competition_matches_current_gameweek" ->
            (this as ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto).id
        "football_competition_teams" -> (this as ModuleDto.ModuleCarouselClubsDto).id
        "football_ticketing" -> (this as ModuleDto.ModuleTicketingDto).id
        "rugby_competition_standings" -> (this as ModuleDto.ModuleRugbyCompetitionStandingsDto).id
        "rugby_list" -> (this as ModuleDto.RugbyList).id
        "sign_in" -> (this as ModuleDto.WidgetSignInDto).id
        else -> null
    } ?: ""

    // moduleType is resolved by findModuleType, separately from the string tables, and a null
    // result becomes ModuleType.EMPTY_VIEW. Every other field is still read from the tables
    // whatever moduleType turns out to be, so an EMPTY_VIEW module can still carry data, config,
    // state and the rest.
    val moduleType = findModuleType() ?: ModuleType.EMPTY_VIEW

    // headerInfo and the later pageInfo read the same info property but feed different models:
    // this one goes through toModuleInfo into the header, the later one through toInfoPage into
    // the InfoPage. pageInfo lists every type this table lists, plus "categories_tabs" and
    // "related_video_team". For those two types the InfoPage is built from the DTO's info, while
    // the header takes the fallback below. A new type needs a branch in both tables to get both.
    val headerInfo = when (type) {
        "football_comparator_team_link" -> (this as ModuleDto.ModuleComparatorTeamDto).info
        "subtitle" -> (this as ModuleDto.WidgetSubtitleDto).info
        "football_standings_stats" -> (this as ModuleDto.ModuleStatsDto).info
        "football_matches" -> (this as ModuleDto.ModuleGamesDto).info
        "sponsors" -> (this as ModuleDto.ModuleSponsorsDto).info
        "football_comparator_player" -> (this as ModuleDto.ModuleTabComparatorPlayerDto).info
        "accordion" -> (this as ModuleDto.GaldaVikDto).info
        "football_content" -> (this as ModuleDto.ModuleFootballContentDto).info
        "football_comparator_team" -> (this as ModuleDto.ModuleTabComparatorTeamDto).info
        "rugby_standings" -> (this as ModuleDto.ModuleRugbyStandingsDto).info
        "rugby_players" -> (this as ModuleDto.ModuleRugbyPlayers).info
        "football_next_events" -> (this as ModuleDto.ModuleFootballNextEventsDto).info
        "banner" -> (this as ModuleDto.ModuleBanner).info
        "football_video_wsc" -> (this as ModuleDto.FootballVideoWSC).info
        "header" -> (this as ModuleDto.ModuleVenueHeaderDto).info
        "football_comparator_player_link" -> (this as ModuleDto.ModuleComparatorPlayerDto).info
        "football_prediction" -> (this as ModuleDto.ModulePredictionsDto).info
        "latest" -> (this as ModuleDto.ModuleLatest).info
        "football_matches_current_gameweek" -> (this as ModuleDto.ModuleFootballMatchesCurrentGameweekDto).info
        "script" -> (this as ModuleDto.WidgetScriptDto).info
        "slider" -> (this as ModuleDto.WidgetSliderDto).info
        "football_list" -> (this as ModuleDto.ModuleFootballList).info
        "highlight" -> (this as ModuleDto.ModuleHighlightDto).info
        "football_standings" -> (this as ModuleDto.FootballStandings).info
        "rugby_player_stats" -> (this as ModuleDto.ModuleRugbyPlayerStats).info
        "football_header" -> (this as ModuleDto.ModuleFootballHeaderDto).info
        "football_content_competition" -> (this as ModuleDto.ModulePeltaRelContentDto).info
        "related_gallery" -> (this as ModuleDto.ModuleRelatedGalleryDto).info
        "gam_app" -> (this as ModuleDto.ModuleGamDto).info
        "magazine" -> (this as ModuleDto.ModuleMagazineDto).info
        "football_tabs_comparator" -> (this as ModuleDto.ModuleTabsComparatorDto).info
        "cta" -> (this as ModuleDto.WidgetCtaDto).info
        "ott" -> (this as ModuleDto.ModuleOttDto).info
        "faqs" -> (this as ModuleDto.ModuleFaqsDto).info
        "form" -> (this as ModuleDto.FormModuleDto).info
        "hero" -> (this as ModuleDto.Hero).info
        "list" -> (this as ModuleDto.ModuleList).info
        "menu" -> (this as ModuleDto.ModuleMenuDto).info
        "text" -> (this as ModuleDto.WidgetTextDto).info
        "tifo" -> (this as ModuleDto.ModuleTifoDto).info
        "football_leaderboard" -> (this as ModuleDto.ModuleTop10ClubDto).info
        "audio" -> (this as ModuleDto.WidgetAudioDto).info
        "image" -> (this as ModuleDto.WidgetImageDto).info
        "store" -> (this as ModuleDto.ModuleStore).info
        "title" -> (this as ModuleDto.WidgetTitleDto).info
        "video" -> (this as ModuleDto.WidgetVideoDto).info
        "related_news" -> (this as ModuleDto.ModuleRelatedNewsDto).info
        "football_header_competition" -> (this as ModuleDto.ModulePeltaRelHeaderDto).info
        "rugby_player_bio" -> (this as ModuleDto.ModuleRugbyPlayerBio).info
        "related_video" -> (this as ModuleDto.ModuleRelatedVideoDto).info
        "football_my_predictions" -> (this as ModuleDto.ModuleMyPredictionsDto).info
        "content" -> (this as ModuleDto.ModuleVenueContentDto).info
        "football_players" -> (this as ModuleDto.ModulePlayersDto).info
        "related" -> (this as ModuleDto.ModuleRelated).info
        "football_competition_leaderboard" -> (this as ModuleDto.ModuleTop10CompetitionDto).info
        "football_competition_standings" -> (this as ModuleDto.ModuleClassificationCompetitionDto).info
        "rugby_competition_matches_current_gameweek" -> (this as ModuleDto.ModuleRugbyCompetitionMatchesDto).info
        "football_competition_matches_current_gameweek" ->
            (this as ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto).info
        "football_competition_teams" -> (this as ModuleDto.ModuleCarouselClubsDto).info
        "football_ticketing" -> (this as ModuleDto.ModuleTicketingDto).info
        "rugby_competition_standings" -> (this as ModuleDto.ModuleRugbyCompetitionStandingsDto).info
        "sign_in" -> (this as ModuleDto.WidgetSignInDto).info
        else -> null
    }
    // A listed type whose info is null takes the same fallback header as a type this table leaves
    // out. After mapping, the two cases give the same ModuleHeaderModel.
    val moduleInfo = if (headerInfo != null) {
        headerInfo.toModuleInfo()
    } else {
        // This fallback header has an empty title and buttons placed at TOP. The module always
        // has a header model, never null.
        ModuleHeaderModel(title = "", position = ButtonPosition.TOP)
    }

    // The preset table leaves out several types that other tables read, for example "ott",
    // "rugby_standings", "categories_tabs", "rugby_competition_standings" and
    // "rugby_competition_matches_current_gameweek". Those types go straight to createEmptyPreset
    // below.
    val preset = when (type) {
        "football_comparator_team_link" -> (this as ModuleDto.ModuleComparatorTeamDto).preset
        "subtitle" -> (this as ModuleDto.WidgetSubtitleDto).preset
        "football_standings_stats" -> (this as ModuleDto.ModuleStatsDto).preset
        "football_matches" -> (this as ModuleDto.ModuleGamesDto).preset
        "sponsors" -> (this as ModuleDto.ModuleSponsorsDto).preset
        "football_comparator_player" -> (this as ModuleDto.ModuleTabComparatorPlayerDto).preset
        "accordion" -> (this as ModuleDto.GaldaVikDto).preset
        "football_content" -> (this as ModuleDto.ModuleFootballContentDto).preset
        "football_comparator_team" -> (this as ModuleDto.ModuleTabComparatorTeamDto).preset
        "rugby_players" -> (this as ModuleDto.ModuleRugbyPlayers).preset
        "football_next_events" -> (this as ModuleDto.ModuleFootballNextEventsDto).preset
        "banner" -> (this as ModuleDto.ModuleBanner).preset
        "football_video_wsc" -> (this as ModuleDto.FootballVideoWSC).preset
        "header" -> (this as ModuleDto.ModuleVenueHeaderDto).preset
        "football_comparator_player_link" -> (this as ModuleDto.ModuleComparatorPlayerDto).preset
        "football_prediction" -> (this as ModuleDto.ModulePredictionsDto).preset
        "latest" -> (this as ModuleDto.ModuleLatest).preset
        "football_matches_current_gameweek" -> (this as ModuleDto.ModuleFootballMatchesCurrentGameweekDto).preset
        "script" -> (this as ModuleDto.WidgetScriptDto).preset
        "slider" -> (this as ModuleDto.WidgetSliderDto).preset
        "football_list" -> (this as ModuleDto.ModuleFootballList).preset
        "highlight" -> (this as ModuleDto.ModuleHighlightDto).preset
        "football_standings" -> (this as ModuleDto.FootballStandings).preset
        "rugby_player_stats" -> (this as ModuleDto.ModuleRugbyPlayerStats).preset
        "related_video_team" -> (this as ModuleDto.ModuleVideoTeamRelatedDto).preset
        "football_header" -> (this as ModuleDto.ModuleFootballHeaderDto).preset
        "football_content_competition" -> (this as ModuleDto.ModulePeltaRelContentDto).preset
        "related_gallery" -> (this as ModuleDto.ModuleRelatedGalleryDto).preset
        "gam_app" -> (this as ModuleDto.ModuleGamDto).preset
        "magazine" -> (this as ModuleDto.ModuleMagazineDto).preset
        "football_tabs_comparator" -> (this as ModuleDto.ModuleTabsComparatorDto).preset
        "cta" -> (this as ModuleDto.WidgetCtaDto).preset
        "faqs" -> (this as ModuleDto.ModuleFaqsDto).preset
        "form" -> (this as ModuleDto.FormModuleDto).preset
        "hero" -> (this as ModuleDto.Hero).preset
        "list" -> (this as ModuleDto.ModuleList).preset
        "menu" -> (this as ModuleDto.ModuleMenuDto).preset
        "text" -> (this as ModuleDto.WidgetTextDto).preset
        "tifo" -> (this as ModuleDto.ModuleTifoDto).preset
        "football_leaderboard" -> (this as ModuleDto.ModuleTop10ClubDto).preset
        "audio" -> (this as ModuleDto.WidgetAudioDto).preset
        "image" -> (this as ModuleDto.WidgetImageDto).preset
        "store" -> (this as ModuleDto.ModuleStore).preset
        "title" -> (this as ModuleDto.WidgetTitleDto).preset
        "video" -> (this as ModuleDto.WidgetVideoDto).preset
        "related_news" -> (this as ModuleDto.ModuleRelatedNewsDto).preset
        "football_header_competition" -> (this as ModuleDto.ModulePeltaRelHeaderDto).preset
        "rugby_player_bio" -> (this as ModuleDto.ModuleRugbyPlayerBio).preset
        "related_video" -> (this as ModuleDto.ModuleRelatedVideoDto).preset
        "football_my_predictions" -> (this as ModuleDto.ModuleMyPredictionsDto).preset
        "content" -> (this as ModuleDto.ModuleVenueContentDto).preset
        "football_players" -> (this as ModuleDto.ModulePlayersDto).preset
        "related" -> (this as ModuleDto.ModuleRelated).preset
        "football_competition_leaderboard" -> (this as ModuleDto.ModuleTop10CompetitionDto).preset
        "football_competition_standings" -> (this as ModuleDto.ModuleClassificationCompetitionDto).preset
        "football_competition_matches_current_gameweek" ->
            (this as ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto).preset
        "football_competition_teams" -> (this as ModuleDto.ModuleCarouselClubsDto).preset
        "football_ticketing" -> (this as ModuleDto.ModuleTicketingDto).preset
        "rugby_list" -> (this as ModuleDto.RugbyList).preset
        "sign_in" -> (this as ModuleDto.WidgetSignInDto).preset
        else -> null
    }
    // The raw DTO preset never reaches Module. A present preset is converted with toPresetModel. A
    // missing one, including one for every type absent from the table above, is replaced by the
    // result of createEmptyPreset().
    val modulePreset = if (preset != null) preset.toPresetModel() else createEmptyPreset()

    // content is passed on as read, with no conversion. "" replaces null both when the subclass's
    // content is null and when the type is not listed, for example "ott", "related" or
    // "rugby_standings".
    val moduleContent = when (type) {
        "football_comparator_team_link" -> (this as ModuleDto.ModuleComparatorTeamDto).content
        "subtitle" -> (this as ModuleDto.WidgetSubtitleDto).content
        "football_standings_stats" -> (this as ModuleDto.ModuleStatsDto).content
        "football_matches" -> (this as ModuleDto.ModuleGamesDto).content
        "sponsors" -> (this as ModuleDto.ModuleSponsorsDto).content
        "football_comparator_player" -> (this as ModuleDto.ModuleTabComparatorPlayerDto).content
        "accordion" -> (this as ModuleDto.GaldaVikDto).content
        "football_content" -> (this as ModuleDto.ModuleFootballContentDto).content
        "football_comparator_team" -> (this as ModuleDto.ModuleTabComparatorTeamDto).content
        "rugby_players" -> (this as ModuleDto.ModuleRugbyPlayers).content
        "football_next_events" -> (this as ModuleDto.ModuleFootballNextEventsDto).content
        "banner" -> (this as ModuleDto.ModuleBanner).content
        "football_video_wsc" -> (this as ModuleDto.FootballVideoWSC).content
        "header" -> (this as ModuleDto.ModuleVenueHeaderDto).content
        "football_comparator_player_link" -> (this as ModuleDto.ModuleComparatorPlayerDto).content
        "football_prediction" -> (this as ModuleDto.ModulePredictionsDto).content
        "latest" -> (this as ModuleDto.ModuleLatest).content
        "football_matches_current_gameweek" -> (this as ModuleDto.ModuleFootballMatchesCurrentGameweekDto).content
        "script" -> (this as ModuleDto.WidgetScriptDto).content
        "slider" -> (this as ModuleDto.WidgetSliderDto).content
        "football_list" -> (this as ModuleDto.ModuleFootballList).content
        "highlight" -> (this as ModuleDto.ModuleHighlightDto).content
        "football_standings" -> (this as ModuleDto.FootballStandings).content
        "football_header" -> (this as ModuleDto.ModuleFootballHeaderDto).content
        "football_content_competition" -> (this as ModuleDto.ModulePeltaRelContentDto).content
        "related_gallery" -> (this as ModuleDto.ModuleRelatedGalleryDto).content
        "gam_app" -> (this as ModuleDto.ModuleGamDto).content
        "magazine" -> (this as ModuleDto.ModuleMagazineDto).content
        "football_tabs_comparator" -> (this as ModuleDto.ModuleTabsComparatorDto).content
        "cta" -> (this as ModuleDto.WidgetCtaDto).content
        "faqs" -> (this as ModuleDto.ModuleFaqsDto).content
        "form" -> (this as ModuleDto.FormModuleDto).content
        "hero" -> (this as ModuleDto.Hero).content
        "list" -> (this as ModuleDto.ModuleList).content
        "menu" -> (this as ModuleDto.ModuleMenuDto).content
        "text" -> (this as ModuleDto.WidgetTextDto).content
        "tifo" -> (this as ModuleDto.ModuleTifoDto).content
        "football_leaderboard" -> (this as ModuleDto.ModuleTop10ClubDto).content
        "audio" -> (this as ModuleDto.WidgetAudioDto).content
        "image" -> (this as ModuleDto.WidgetImageDto).content
        "store" -> (this as ModuleDto.ModuleStore).content
        "title" -> (this as ModuleDto.WidgetTitleDto).content
        "video" -> (this as ModuleDto.WidgetVideoDto).content
        "related_news" -> (this as ModuleDto.ModuleRelatedNewsDto).content
        "football_header_competition" -> (this as ModuleDto.ModulePeltaRelHeaderDto).content
        "related_video" -> (this as ModuleDto.ModuleRelatedVideoDto).content
        "football_my_predictions" -> (this as ModuleDto.ModuleMyPredictionsDto).content
        "content" -> (this as ModuleDto.ModuleVenueContentDto).content
        "football_players" -> (this as ModuleDto.ModulePlayersDto).content
        "football_competition_leaderboard" -> (this as ModuleDto.ModuleTop10CompetitionDto).content
        "football_competition_standings" -> (this as ModuleDto.ModuleClassificationCompetitionDto).content
        "football_competition_matches_current_gameweek" ->
            (this as ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto).content
        "football_competition_teams" -> (this as ModuleDto.ModuleCarouselClubsDto).content
        "football_ticketing" -> (this as ModuleDto.ModuleTicketingDto).content
        "sign_in" -> (this as ModuleDto.WidgetSignInDto).content
        else -> null
    } ?: ""

    // This is the only table whose result type varies by module type. Most types send their
    // DataModuleDto through toDataModule. The two rugby standings types go through
    // mapClassificationItems, rugby_players through toPlayerList, ott through toOttList, and
    // rugby_competition_matches_current_gameweek through toGameList. moduleData is therefore
    // inferred as their common supertype, and callers have to check which concrete model they
    // received. Missing data gives null, never an empty model. The explicit null branch for
    // latest, rugby_header, rugby_content, both leaderboard types and rugby_list gives the same
    // result as else, which also covers types such as "list" and "football_list".
    val moduleData = when (type) {
        "football_comparator_team_link" -> (this as ModuleDto.ModuleComparatorTeamDto).data?.toDataModule()
        "subtitle" -> (this as ModuleDto.WidgetSubtitleDto).data?.toDataModule()
        "football_standings_stats" -> (this as ModuleDto.ModuleStatsDto).data?.toDataModule()
        "categories_tabs" -> (this as ModuleDto.CategoriesTabs).data?.toDataModule()
        "football_matches" -> (this as ModuleDto.ModuleGamesDto).data?.toDataModule()
        "sponsors" -> (this as ModuleDto.ModuleSponsorsDto).data?.toDataModule()
        "football_comparator_player" -> (this as ModuleDto.ModuleTabComparatorPlayerDto).data?.toDataModule()
        "accordion" -> (this as ModuleDto.GaldaVikDto).data?.toDataModule()
        "football_content" -> (this as ModuleDto.ModuleFootballContentDto).data?.toDataModule()
        "football_comparator_team" -> (this as ModuleDto.ModuleTabComparatorTeamDto).data?.toDataModule()
        "rugby_standings" -> (this as ModuleDto.ModuleRugbyStandingsDto).data?.mapClassificationItems()
        "rugby_players" -> (this as ModuleDto.ModuleRugbyPlayers).data?.toPlayerList()
        "football_next_events" -> (this as ModuleDto.ModuleFootballNextEventsDto).data?.toDataModule()
        "banner" -> (this as ModuleDto.ModuleBanner).data?.toDataModule()
        "football_video_wsc" -> (this as ModuleDto.FootballVideoWSC).data?.toDataModule()
        "header" -> (this as ModuleDto.ModuleVenueHeaderDto).data?.toDataModule()
        "football_comparator_player_link" -> (this as ModuleDto.ModuleComparatorPlayerDto).data?.toDataModule()
        "football_prediction" -> (this as ModuleDto.ModulePredictionsDto).data?.toDataModule()
        "football_matches_current_gameweek" ->
            (this as ModuleDto.ModuleFootballMatchesCurrentGameweekDto).data?.toDataModule()
        "script" -> (this as ModuleDto.WidgetScriptDto).data?.toDataModule()
        "slider" -> (this as ModuleDto.WidgetSliderDto).data?.toDataModule()
        "highlight" -> (this as ModuleDto.ModuleHighlightDto).data?.toDataModule()
        "football_standings" -> (this as ModuleDto.FootballStandings).data?.toDataModule()
        "football_header" -> (this as ModuleDto.ModuleFootballHeaderDto).data?.toDataModule()
        "football_content_competition" -> (this as ModuleDto.ModulePeltaRelContentDto).data?.toDataModule()
        "related_gallery" -> (this as ModuleDto.ModuleRelatedGalleryDto).data?.toDataModule()
        "gam_app" -> (this as ModuleDto.ModuleGamDto).data?.toDataModule()
        "magazine" -> (this as ModuleDto.ModuleMagazineDto).data?.toDataModule()
        "football_tabs_comparator" -> (this as ModuleDto.ModuleTabsComparatorDto).data?.toDataModule()
        "cta" -> (this as ModuleDto.WidgetCtaDto).data?.toDataModule()
        "ott" -> (this as ModuleDto.ModuleOttDto).data?.toOttList()
        "faqs" -> (this as ModuleDto.ModuleFaqsDto).data?.toDataModule()
        "form" -> (this as ModuleDto.FormModuleDto).data?.toDataModule()
        "hero" -> (this as ModuleDto.Hero).data?.toDataModule()
        "menu" -> (this as ModuleDto.ModuleMenuDto).data?.toDataModule()
        "text" -> (this as ModuleDto.WidgetTextDto).data?.toDataModule()
        "tifo" -> (this as ModuleDto.ModuleTifoDto).data?.toDataModule()
        "audio" -> (this as ModuleDto.WidgetAudioDto).data?.toDataModule()
        "image" -> (this as ModuleDto.WidgetImageDto).data?.toDataModule()
        "store" -> (this as ModuleDto.ModuleStore).data?.toDataModule()
        "title" -> (this as ModuleDto.WidgetTitleDto).data?.toDataModule()
        "video" -> (this as ModuleDto.WidgetVideoDto).data?.toDataModule()
        "related_news" -> (this as ModuleDto.ModuleRelatedNewsDto).data?.toDataModule()
        "football_header_competition" -> (this as ModuleDto.ModulePeltaRelHeaderDto).data?.toDataModule()
        "related_video" -> (this as ModuleDto.ModuleRelatedVideoDto).data?.toDataModule()
        "football_my_predictions" -> (this as ModuleDto.ModuleMyPredictionsDto).data?.toDataModule()
        "content" -> (this as ModuleDto.ModuleVenueContentDto).data?.toDataModule()
        "football_players" -> (this as ModuleDto.ModulePlayersDto).data?.toDataModule()
        "football_competition_standings" ->
            (this as ModuleDto.ModuleClassificationCompetitionDto).data?.toDataModule()
        "rugby_competition_matches_current_gameweek" ->
            (this as ModuleDto.ModuleRugbyCompetitionMatchesDto).data?.let { toGameList(it) }
        "football_competition_matches_current_gameweek" ->
            (this as ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto).data?.toDataModule()
        "football_competition_teams" -> (this as ModuleDto.ModuleCarouselClubsDto).data?.toDataModule()
        "football_ticketing" -> (this as ModuleDto.ModuleTicketingDto).data?.toDataModule()
        "rugby_competition_standings" ->
            (this as ModuleDto.ModuleRugbyCompetitionStandingsDto).data?.mapClassificationItems()
        "sign_in" -> (this as ModuleDto.WidgetSignInDto).data?.toDataModule()
        "latest", "rugby_header", "rugby_content", "football_leaderboard",
        "football_competition_leaderboard", "rugby_list" -> null
        else -> null
    }

    // Each listed type's info is converted a second time here, this time through toInfoPage. The
    // two conversions read the DTO independently, and neither depends on the other's result.
    val pageInfo = when (type) {
        "football_comparator_team_link" -> (this as ModuleDto.ModuleComparatorTeamDto).info
        "subtitle" -> (this as ModuleDto.WidgetSubtitleDto).info
        "football_standings_stats" -> (this as ModuleDto.ModuleStatsDto).info
        "categories_tabs" -> (this as ModuleDto.CategoriesTabs).info
        "football_matches" -> (this as ModuleDto.ModuleGamesDto).info
        "sponsors" -> (this as ModuleDto.ModuleSponsorsDto).info
        "football_comparator_player" -> (this as ModuleDto.ModuleTabComparatorPlayerDto).info
        "accordion" -> (this as ModuleDto.GaldaVikDto).info
        "football_content" -> (this as ModuleDto.ModuleFootballContentDto).info
        "football_comparator_team" -> (this as ModuleDto.ModuleTabComparatorTeamDto).info
        "rugby_standings" -> (this as ModuleDto.ModuleRugbyStandingsDto).info
        "rugby_players" -> (this as ModuleDto.ModuleRugbyPlayers).info
        "football_next_events" -> (this as ModuleDto.ModuleFootballNextEventsDto).info
        "banner" -> (this as ModuleDto.ModuleBanner).info
        "football_video_wsc" -> (this as ModuleDto.FootballVideoWSC).info
        "header" -> (this as ModuleDto.ModuleVenueHeaderDto).info
        "football_comparator_player_link" -> (this as ModuleDto.ModuleComparatorPlayerDto).info
        "football_prediction" -> (this as ModuleDto.ModulePredictionsDto).info
        "latest" -> (this as ModuleDto.ModuleLatest).info
        "football_matches_current_gameweek" -> (this as ModuleDto.ModuleFootballMatchesCurrentGameweekDto).info
        "script" -> (this as ModuleDto.WidgetScriptDto).info
        "slider" -> (this as ModuleDto.WidgetSliderDto).info
        "football_list" -> (this as ModuleDto.ModuleFootballList).info
        "highlight" -> (this as ModuleDto.ModuleHighlightDto).info
        "football_standings" -> (this as ModuleDto.FootballStandings).info
        "rugby_player_stats" -> (this as ModuleDto.ModuleRugbyPlayerStats).info
        "related_video_team" -> (this as ModuleDto.ModuleVideoTeamRelatedDto).info
        "football_header" -> (this as ModuleDto.ModuleFootballHeaderDto).info
        "football_content_competition" -> (this as ModuleDto.ModulePeltaRelContentDto).info
        "related_gallery" -> (this as ModuleDto.ModuleRelatedGalleryDto).info
        "gam_app" -> (this as ModuleDto.ModuleGamDto).info
        "magazine" -> (this as ModuleDto.ModuleMagazineDto).info
        "football_tabs_comparator" -> (this as ModuleDto.ModuleTabsComparatorDto).info
        "cta" -> (this as ModuleDto.WidgetCtaDto).info
        "ott" -> (this as ModuleDto.ModuleOttDto).info
        "faqs" -> (this as ModuleDto.ModuleFaqsDto).info
        "form" -> (this as ModuleDto.FormModuleDto).info
        "hero" -> (this as ModuleDto.Hero).info
        "list" -> (this as ModuleDto.ModuleList).info
        "menu" -> (this as ModuleDto.ModuleMenuDto).info
        "text" -> (this as ModuleDto.WidgetTextDto).info
        "tifo" -> (this as ModuleDto.ModuleTifoDto).info
        "football_leaderboard" -> (this as ModuleDto.ModuleTop10ClubDto).info
        "audio" -> (this as ModuleDto.WidgetAudioDto).info
        "image" -> (this as ModuleDto.WidgetImageDto).info
        "store" -> (this as ModuleDto.ModuleStore).info
        "title" -> (this as ModuleDto.WidgetTitleDto).info
        "video" -> (this as ModuleDto.WidgetVideoDto).info
        "related_news" -> (this as ModuleDto.ModuleRelatedNewsDto).info
        "football_header_competition" -> (this as ModuleDto.ModulePeltaRelHeaderDto).info
        "rugby_player_bio" -> (this as ModuleDto.ModuleRugbyPlayerBio).info
        "related_video" -> (this as ModuleDto.ModuleRelatedVideoDto).info
        "football_my_predictions" -> (this as ModuleDto.ModuleMyPredictionsDto).info
        "content" -> (this as ModuleDto.ModuleVenueContentDto).info
        "football_players" -> (this as ModuleDto.ModulePlayersDto).info
        "related" -> (this as ModuleDto.ModuleRelated).info
        "football_competition_leaderboard" -> (this as ModuleDto.ModuleTop10CompetitionDto).info
        "football_competition_standings" -> (this as ModuleDto.ModuleClassificationCompetitionDto).info
        "rugby_competition_matches_current_gameweek" -> (this as ModuleDto.ModuleRugbyCompetitionMatchesDto).info
        "football_competition_matches_current_gameweek" ->
            (this as ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto).info
        "football_competition_teams" -> (this as ModuleDto.ModuleCarouselClubsDto).info
        "football_ticketing" -> (this as ModuleDto.ModuleTicketingDto).info
        "rugby_competition_standings" -> (this as ModuleDto.ModuleRugbyCompetitionStandingsDto).info
        "sign_in" -> (this as ModuleDto.WidgetSignInDto).info
        else -> null
    }
    // infoPage is never null. A null pageInfo, whether from a type not listed above or from a null
    // info, yields a blank InfoPage.
    val infoPage = if (pageInfo != null) {
        pageInfo.toInfoPage()
    } else {
        // This blank page's button uses LinkTarget.EXTERNAL, whereas toInfoPage's blank button
        // uses LinkTarget.SELF. A module with no info at all and a module whose info has no button
        // therefore end up with different targets on their empty buttons.
        InfoPage("", ButtonPage("", "", "", "", LinkTarget.EXTERNAL, "", ""), "")
    }

    // This is the only table that reads rugby_header, through ModuleRugbyPeltaVioHeader. It is
    // also the only table that reads rugby_squad_tabs apart from id. For those types every other
    // field takes its default.
    val config = when (type) {
        "football_comparator_team_link" -> (this as ModuleDto.ModuleComparatorTeamDto).config
        "subtitle" -> (this as ModuleDto.WidgetSubtitleDto).config
        "football_standings_stats" -> (this as ModuleDto.ModuleStatsDto).config
        "categories_tabs" -> (this as ModuleDto.CategoriesTabs).config
        "football_matches" -> (this as ModuleDto.ModuleGamesDto).config
        "sponsors" -> (this as ModuleDto.ModuleSponsorsDto).config
        "football_comparator_player" -> (this as ModuleDto.ModuleTabComparatorPlayerDto).config
        "accordion" -> (this as ModuleDto.GaldaVikDto).config
        "football_content" -> (this as ModuleDto.ModuleFootballContentDto).config
        "football_comparator_team" -> (this as ModuleDto.ModuleTabComparatorTeamDto).config
        "rugby_standings" -> (this as ModuleDto.ModuleRugbyStandingsDto).config
        "rugby_players" -> (this as ModuleDto.ModuleRugbyPlayers).config
        "football_next_events" -> (this as ModuleDto.ModuleFootballNextEventsDto).config
        "banner" -> (this as ModuleDto.ModuleBanner).config
        "football_video_wsc" -> (this as ModuleDto.FootballVideoWSC).config
        "header" -> (this as ModuleDto.ModuleVenueHeaderDto).config
        "football_comparator_player_link" -> (this as ModuleDto.ModuleComparatorPlayerDto).config
        "football_prediction" -> (this as ModuleDto.ModulePredictionsDto).config
        "latest" -> (this as ModuleDto.ModuleLatest).config
        "football_matches_current_gameweek" -> (this as ModuleDto.ModuleFootballMatchesCurrentGameweekDto).config
        "script" -> (this as ModuleDto.WidgetScriptDto).config
        "slider" -> (this as ModuleDto.WidgetSliderDto).config
        "football_list" -> (this as ModuleDto.ModuleFootballList).config
        "highlight" -> (this as ModuleDto.ModuleHighlightDto).config
        "football_standings" -> (this as ModuleDto.FootballStandings).config
        "rugby_player_stats" -> (this as ModuleDto.ModuleRugbyPlayerStats).config
        "related_video_team" -> (this as ModuleDto.ModuleVideoTeamRelatedDto).config
        "football_header" -> (this as ModuleDto.ModuleFootballHeaderDto).config
        "football_content_competition" -> (this as ModuleDto.ModulePeltaRelContentDto).config
        "related_gallery" -> (this as ModuleDto.ModuleRelatedGalleryDto).config
        "gam_app" -> (this as ModuleDto.ModuleGamDto).config
        "rugby_header" -> (this as ModuleDto.ModuleRugbyPeltaVioHeader).config
        "rugby_squad_tabs" -> (this as ModuleDto.ModuleRugbySquadTabs).config
        "magazine" -> (this as ModuleDto.ModuleMagazineDto).config
        "football_tabs_comparator" -> (this as ModuleDto.ModuleTabsComparatorDto).config
        "cta" -> (this as ModuleDto.WidgetCtaDto).config
        "ott" -> (this as ModuleDto.ModuleOttDto).config
        "faqs" -> (this as ModuleDto.ModuleFaqsDto).config
        "form" -> (this as ModuleDto.FormModuleDto).config
        "hero" -> (this as ModuleDto.Hero).config
        "list" -> (this as ModuleDto.ModuleList).config
        "menu" -> (this as ModuleDto.ModuleMenuDto).config
        "text" -> (this as ModuleDto.WidgetTextDto).config
        "tifo" -> (this as ModuleDto.ModuleTifoDto).config
        "football_leaderboard" -> (this as ModuleDto.ModuleTop10ClubDto).config
        "audio" -> (this as ModuleDto.WidgetAudioDto).config
        "image" -> (this as ModuleDto.WidgetImageDto).config
        "store" -> (this as ModuleDto.ModuleStore).config
        "title" -> (this as ModuleDto.WidgetTitleDto).config
        "video" -> (this as ModuleDto.WidgetVideoDto).config
        "related_news" -> (this as ModuleDto.ModuleRelatedNewsDto).config
        "football_header_competition" -> (this as ModuleDto.ModulePeltaRelHeaderDto).config
        "rugby_player_bio" -> (this as ModuleDto.ModuleRugbyPlayerBio).config
        "related_video" -> (this as ModuleDto.ModuleRelatedVideoDto).config
        "football_my_predictions" -> (this as ModuleDto.ModuleMyPredictionsDto).config
        "content" -> (this as ModuleDto.ModuleVenueContentDto).config
        "football_players" -> (this as ModuleDto.ModulePlayersDto).config
        "related" -> (this as ModuleDto.ModuleRelated).config
        "football_competition_leaderboard" -> (this as ModuleDto.ModuleTop10CompetitionDto).config
        "football_competition_standings" -> (this as ModuleDto.ModuleClassificationCompetitionDto).config
        "rugby_competition_matches_current_gameweek" -> (this as ModuleDto.ModuleRugbyCompetitionMatchesDto).config
        "football_competition_matches_current_gameweek" ->
            (this as ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto).config
        "football_competition_teams" -> (this as ModuleDto.ModuleCarouselClubsDto).config
        "football_ticketing" -> (this as ModuleDto.ModuleTicketingDto).config
        "rugby_competition_standings" -> (this as ModuleDto.ModuleRugbyCompetitionStandingsDto).config
        "rugby_list" -> (this as ModuleDto.RugbyList).config
        "sign_in" -> (this as ModuleDto.WidgetSignInDto).config
        else -> null
    }
    // moduleConfig is never null: a present config goes through toModuleConfig, and everything
    // else gets the fixed default below.
    val moduleConfig = if (config != null) {
        config.toModuleConfig()
    } else {
        // The default passes seventeen positional arguments without names. There are fifteen empty
        // strings, a true as the sixth argument and Colors("", "", "") as the thirteenth. They
        // only line up while ModuleConfig keeps its parameter order. Inserting or moving a String
        // parameter in that constructor would shift these values without any compile error.
        ModuleConfig("", "", "", "", "", true, "", "", "", "", "", "", Colors("", "", ""), "", "", "", "")
    }

    // state has no fallback. It is converted with toModuleState when present and otherwise stays
    // null. That includes the types this table leaves out, such as "ott", "related",
    // "rugby_standings" and "categories_tabs", so Module receives a null state for them.
    val moduleState = when (type) {
        "football_comparator_team_link" -> (this as ModuleDto.ModuleComparatorTeamDto).state?.toModuleState()
        "subtitle" -> (this as ModuleDto.WidgetSubtitleDto).state?.toModuleState()
        "football_standings_stats" -> (this as ModuleDto.ModuleStatsDto).state?.toModuleState()
        "football_matches" -> (this as ModuleDto.ModuleGamesDto).state?.toModuleState()
        "sponsors" -> (this as ModuleDto.ModuleSponsorsDto).state?.toModuleState()
        "football_comparator_player" -> (this as ModuleDto.ModuleTabComparatorPlayerDto).state?.toModuleState()
        "accordion" -> (this as ModuleDto.GaldaVikDto).state?.toModuleState()
        "football_content" -> (this as ModuleDto.ModuleFootballContentDto).state?.toModuleState()
        "football_comparator_team" -> (this as ModuleDto.ModuleTabComparatorTeamDto).state?.toModuleState()
        "rugby_players" -> (this as ModuleDto.ModuleRugbyPlayers).state?.toModuleState()
        "football_next_events" -> (this as ModuleDto.ModuleFootballNextEventsDto).state?.toModuleState()
        "banner" -> (this as ModuleDto.ModuleBanner).state?.toModuleState()
        "football_video_wsc" -> (this as ModuleDto.FootballVideoWSC).state?.toModuleState()
        "header" -> (this as ModuleDto.ModuleVenueHeaderDto).state?.toModuleState()
        "football_comparator_player_link" -> (this as ModuleDto.ModuleComparatorPlayerDto).state?.toModuleState()
        "football_prediction" -> (this as ModuleDto.ModulePredictionsDto).state?.toModuleState()
        "latest" -> (this as ModuleDto.ModuleLatest).state?.toModuleState()
        "football_matches_current_gameweek" ->
            (this as ModuleDto.ModuleFootballMatchesCurrentGameweekDto).state?.toModuleState()
        "script" -> (this as ModuleDto.WidgetScriptDto).state?.toModuleState()
        "slider" -> (this as ModuleDto.WidgetSliderDto).state?.toModuleState()
        "football_list" -> (this as ModuleDto.ModuleFootballList).state?.toModuleState()
        "highlight" -> (this as ModuleDto.ModuleHighlightDto).state?.toModuleState()
        "football_standings" -> (this as ModuleDto.FootballStandings).state?.toModuleState()
        "football_header" -> (this as ModuleDto.ModuleFootballHeaderDto).state?.toModuleState()
        "football_content_competition" -> (this as ModuleDto.ModulePeltaRelContentDto).state?.toModuleState()
        "related_gallery" -> (this as ModuleDto.ModuleRelatedGalleryDto).state?.toModuleState()
        "gam_app" -> (this as ModuleDto.ModuleGamDto).state?.toModuleState()
        "magazine" -> (this as ModuleDto.ModuleMagazineDto).state?.toModuleState()
        "football_tabs_comparator" -> (this as ModuleDto.ModuleTabsComparatorDto).state?.toModuleState()
        "cta" -> (this as ModuleDto.WidgetCtaDto).state?.toModuleState()
        "faqs" -> (this as ModuleDto.ModuleFaqsDto).state?.toModuleState()
        "form" -> (this as ModuleDto.FormModuleDto).state?.toModuleState()
        "hero" -> (this as ModuleDto.Hero).state?.toModuleState()
        "list" -> (this as ModuleDto.ModuleList).state?.toModuleState()
        "menu" -> (this as ModuleDto.ModuleMenuDto).state?.toModuleState()
        "text" -> (this as ModuleDto.WidgetTextDto).state?.toModuleState()
        "tifo" -> (this as ModuleDto.ModuleTifoDto).state?.toModuleState()
        "football_leaderboard" -> (this as ModuleDto.ModuleTop10ClubDto).state?.toModuleState()
        "audio" -> (this as ModuleDto.WidgetAudioDto).state?.toModuleState()
        "image" -> (this as ModuleDto.WidgetImageDto).state?.toModuleState()
        "store" -> (this as ModuleDto.ModuleStore).state?.toModuleState()
        "title" -> (this as ModuleDto.WidgetTitleDto).state?.toModuleState()
        "video" -> (this as ModuleDto.WidgetVideoDto).state?.toModuleState()
        "related_news" -> (this as ModuleDto.ModuleRelatedNewsDto).state?.toModuleState()
        "football_header_competition" -> (this as ModuleDto.ModulePeltaRelHeaderDto).state?.toModuleState()
        "related_video" -> (this as ModuleDto.ModuleRelatedVideoDto).state?.toModuleState()
        "football_my_predictions" -> (this as ModuleDto.ModuleMyPredictionsDto).state?.toModuleState()
        "content" -> (this as ModuleDto.ModuleVenueContentDto).state?.toModuleState()
        "football_players" -> (this as ModuleDto.ModulePlayersDto).state?.toModuleState()
        "football_competition_leaderboard" -> (this as ModuleDto.ModuleTop10CompetitionDto).state?.toModuleState()
        "football_competition_standings" ->
            (this as ModuleDto.ModuleClassificationCompetitionDto).state?.toModuleState()
        "football_competition_matches_current_gameweek" ->
            (this as ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto).state?.toModuleState()
        "football_competition_teams" -> (this as ModuleDto.ModuleCarouselClubsDto).state?.toModuleState()
        "football_ticketing" -> (this as ModuleDto.ModuleTicketingDto).state?.toModuleState()
        "rugby_list" -> (this as ModuleDto.RugbyList).state?.toModuleState()
        "sign_in" -> (this as ModuleDto.WidgetSignInDto).state?.toModuleState()
        else -> null
    }

    // campaign is passed through unconverted and stays null when absent. It is separate from the
    // campaign that toDataModule copies out of a DataModuleDto, so one module can carry a value at
    // each level.
    val campaign = when (type) {
        "football_comparator_team_link" -> (this as ModuleDto.ModuleComparatorTeamDto).campaign
        "subtitle" -> (this as ModuleDto.WidgetSubtitleDto).campaign
        "football_standings_stats" -> (this as ModuleDto.ModuleStatsDto).campaign
        "categories_tabs" -> (this as ModuleDto.CategoriesTabs).campaign
        "football_matches" -> (this as ModuleDto.ModuleGamesDto).campaign
        "sponsors" -> (this as ModuleDto.ModuleSponsorsDto).campaign
        "football_comparator_player" -> (this as ModuleDto.ModuleTabComparatorPlayerDto).campaign
        "accordion" -> (this as ModuleDto.GaldaVikDto).campaign
        "football_content" -> (this as ModuleDto.ModuleFootballContentDto).campaign
        "football_comparator_team" -> (this as ModuleDto.ModuleTabComparatorTeamDto).campaign
        "rugby_standings" -> (this as ModuleDto.ModuleRugbyStandingsDto).campaign
        "rugby_players" -> (this as ModuleDto.ModuleRugbyPlayers).campaign
        "football_next_events" -> (this as ModuleDto.ModuleFootballNextEventsDto).campaign
        "banner" -> (this as ModuleDto.ModuleBanner).campaign
        "football_video_wsc" -> (this as ModuleDto.FootballVideoWSC).campaign
        "header" -> (this as ModuleDto.ModuleVenueHeaderDto).campaign
        "football_comparator_player_link" -> (this as ModuleDto.ModuleComparatorPlayerDto).campaign
        "football_prediction" -> (this as ModuleDto.ModulePredictionsDto).campaign
        "latest" -> (this as ModuleDto.ModuleLatest).campaign
        "football_matches_current_gameweek" -> (this as ModuleDto.ModuleFootballMatchesCurrentGameweekDto).campaign
        "script" -> (this as ModuleDto.WidgetScriptDto).campaign
        "slider" -> (this as ModuleDto.WidgetSliderDto).campaign
        "football_list" -> (this as ModuleDto.ModuleFootballList).campaign
        "highlight" -> (this as ModuleDto.ModuleHighlightDto).campaign
        "football_standings" -> (this as ModuleDto.FootballStandings).campaign
        "rugby_player_stats" -> (this as ModuleDto.ModuleRugbyPlayerStats).campaign
        "related_video_team" -> (this as ModuleDto.ModuleVideoTeamRelatedDto).campaign
        "football_header" -> (this as ModuleDto.ModuleFootballHeaderDto).campaign
        "football_content_competition" -> (this as ModuleDto.ModulePeltaRelContentDto).campaign
        "related_gallery" -> (this as ModuleDto.ModuleRelatedGalleryDto).campaign
        "gam_app" -> (this as ModuleDto.ModuleGamDto).campaign
        "magazine" -> (this as ModuleDto.ModuleMagazineDto).campaign
        "football_tabs_comparator" -> (this as ModuleDto.ModuleTabsComparatorDto).campaign
        "cta" -> (this as ModuleDto.WidgetCtaDto).campaign
        "faqs" -> (this as ModuleDto.ModuleFaqsDto).campaign
        "form" -> (this as ModuleDto.FormModuleDto).campaign
        "hero" -> (this as ModuleDto.Hero).campaign
        "list" -> (this as ModuleDto.ModuleList).campaign
        "menu" -> (this as ModuleDto.ModuleMenuDto).campaign
        "text" -> (this as ModuleDto.WidgetTextDto).campaign
        "tifo" -> (this as ModuleDto.ModuleTifoDto).campaign
        "football_leaderboard" -> (this as ModuleDto.ModuleTop10ClubDto).campaign
        "audio" -> (this as ModuleDto.WidgetAudioDto).campaign
        "image" -> (this as ModuleDto.WidgetImageDto).campaign
        "store" -> (this as ModuleDto.ModuleStore).campaign
        "title" -> (this as ModuleDto.WidgetTitleDto).campaign
        "video" -> (this as ModuleDto.WidgetVideoDto).campaign
        "related_news" -> (this as ModuleDto.ModuleRelatedNewsDto).campaign
        "football_header_competition" -> (this as ModuleDto.ModulePeltaRelHeaderDto).campaign
        "rugby_player_bio" -> (this as ModuleDto.ModuleRugbyPlayerBio).campaign
        "related_video" -> (this as ModuleDto.ModuleRelatedVideoDto).campaign
        "football_my_predictions" -> (this as ModuleDto.ModuleMyPredictionsDto).campaign
        "content" -> (this as ModuleDto.ModuleVenueContentDto).campaign
        "football_players" -> (this as ModuleDto.ModulePlayersDto).campaign
        "related" -> (this as ModuleDto.ModuleRelated).campaign
        "football_competition_leaderboard" -> (this as ModuleDto.ModuleTop10CompetitionDto).campaign
        "football_competition_standings" -> (this as ModuleDto.ModuleClassificationCompetitionDto).campaign
        "rugby_competition_matches_current_gameweek" ->
            (this as ModuleDto.ModuleRugbyCompetitionMatchesDto).campaign
        "football_competition_matches_current_gameweek" ->
            (this as ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto).campaign
        "football_competition_teams" -> (this as ModuleDto.ModuleCarouselClubsDto).campaign
        "football_ticketing" -> (this as ModuleDto.ModuleTicketingDto).campaign
        "rugby_competition_standings" -> (this as ModuleDto.ModuleRugbyCompetitionStandingsDto).campaign
        "sign_in" -> (this as ModuleDto.WidgetSignInDto).campaign
        else -> null
    }

    // Unlike most tables, the else branch here yields "" rather than null, so an unlisted type
    // gets an empty contentType. A listed subclass's contentType is passed on as it is, since no
    // ?: follows this when.
    val contentType = when (type) {
        "football_comparator_team_link" -> (this as ModuleDto.ModuleComparatorTeamDto).contentType
        "subtitle" -> (this as ModuleDto.WidgetSubtitleDto).contentType
        "football_standings_stats" -> (this as ModuleDto.ModuleStatsDto).contentType
        "football_matches" -> (this as ModuleDto.ModuleGamesDto).contentType
        "sponsors" -> (this as ModuleDto.ModuleSponsorsDto).contentType
        "football_comparator_player" -> (this as ModuleDto.ModuleTabComparatorPlayerDto).contentType
        "accordion" -> (this as ModuleDto.GaldaVikDto).contentType
        "football_content" -> (this as ModuleDto.ModuleFootballContentDto).contentType
        "football_comparator_team" -> (this as ModuleDto.ModuleTabComparatorTeamDto).contentType
        "rugby_players" -> (this as ModuleDto.ModuleRugbyPlayers).contentType
        "football_next_events" -> (this as ModuleDto.ModuleFootballNextEventsDto).contentType
        "banner" -> (this as ModuleDto.ModuleBanner).contentType
        "football_video_wsc" -> (this as ModuleDto.FootballVideoWSC).contentType
        "header" -> (this as ModuleDto.ModuleVenueHeaderDto).contentType
        "football_comparator_player_link" -> (this as ModuleDto.ModuleComparatorPlayerDto).contentType
        "football_prediction" -> (this as ModuleDto.ModulePredictionsDto).contentType
        "latest" -> (this as ModuleDto.ModuleLatest).contentType
        "football_matches_current_gameweek" ->
            (this as ModuleDto.ModuleFootballMatchesCurrentGameweekDto).contentType
        "script" -> (this as ModuleDto.WidgetScriptDto).contentType
        "slider" -> (this as ModuleDto.WidgetSliderDto).contentType
        "football_list" -> (this as ModuleDto.ModuleFootballList).contentType
        "highlight" -> (this as ModuleDto.ModuleHighlightDto).contentType
        "football_standings" -> (this as ModuleDto.FootballStandings).contentType
        "football_header" -> (this as ModuleDto.ModuleFootballHeaderDto).contentType
        "football_content_competition" -> (this as ModuleDto.ModulePeltaRelContentDto).contentType
        "related_gallery" -> (this as ModuleDto.ModuleRelatedGalleryDto).contentType
        "gam_app" -> (this as ModuleDto.ModuleGamDto).contentType
        "magazine" -> (this as ModuleDto.ModuleMagazineDto).contentType
        "football_tabs_comparator" -> (this as ModuleDto.ModuleTabsComparatorDto).contentType
        "cta" -> (this as ModuleDto.WidgetCtaDto).contentType
        "faqs" -> (this as ModuleDto.ModuleFaqsDto).contentType
        "form" -> (this as ModuleDto.FormModuleDto).contentType
        "hero" -> (this as ModuleDto.Hero).contentType
        "list" -> (this as ModuleDto.ModuleList).contentType
        "menu" -> (this as ModuleDto.ModuleMenuDto).contentType
        "text" -> (this as ModuleDto.WidgetTextDto).contentType
        "tifo" -> (this as ModuleDto.ModuleTifoDto).contentType
        "football_leaderboard" -> (this as ModuleDto.ModuleTop10ClubDto).contentType
        "audio" -> (this as ModuleDto.WidgetAudioDto).contentType
        "image" -> (this as ModuleDto.WidgetImageDto).contentType
        "store" -> (this as ModuleDto.ModuleStore).contentType
        "title" -> (this as ModuleDto.WidgetTitleDto).contentType
        "video" -> (this as ModuleDto.WidgetVideoDto).contentType
        "related_news" -> (this as ModuleDto.ModuleRelatedNewsDto).contentType
        "football_header_competition" -> (this as ModuleDto.ModulePeltaRelHeaderDto).contentType
        "related_video" -> (this as ModuleDto.ModuleRelatedVideoDto).contentType
        "football_my_predictions" -> (this as ModuleDto.ModuleMyPredictionsDto).contentType
        "content" -> (this as ModuleDto.ModuleVenueContentDto).contentType
        "football_players" -> (this as ModuleDto.ModulePlayersDto).contentType
        "football_competition_leaderboard" -> (this as ModuleDto.ModuleTop10CompetitionDto).contentType
        "football_competition_standings" -> (this as ModuleDto.ModuleClassificationCompetitionDto).contentType
        "football_competition_matches_current_gameweek" ->
            (this as ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto).contentType
        "football_competition_teams" -> (this as ModuleDto.ModuleCarouselClubsDto).contentType
        "football_ticketing" -> (this as ModuleDto.ModuleTicketingDto).contentType
        "sign_in" -> (this as ModuleDto.WidgetSignInDto).contentType
        else -> ""
    }

    // rugby_players is answered with emptyList() without any cast or read from its DTO. Unlisted
    // types such as "latest", "list", "related" and "ott" also get an empty list, so wscTags is
    // never null.
    val wscTags = when (type) {
        "football_comparator_team_link" -> (this as ModuleDto.ModuleComparatorTeamDto).wscTags
        "subtitle" -> (this as ModuleDto.WidgetSubtitleDto).wscTags
        "football_standings_stats" -> (this as ModuleDto.ModuleStatsDto).wscTags
        "categories_tabs" -> (this as ModuleDto.CategoriesTabs).wscTags
        "football_matches" -> (this as ModuleDto.ModuleGamesDto).wscTags
        "sponsors" -> (this as ModuleDto.ModuleSponsorsDto).wscTags
        "football_comparator_player" -> (this as ModuleDto.ModuleTabComparatorPlayerDto).wscTags
        "accordion" -> (this as ModuleDto.GaldaVikDto).wscTags
        "football_content" -> (this as ModuleDto.ModuleFootballContentDto).wscTags
        "football_comparator_team" -> (this as ModuleDto.ModuleTabComparatorTeamDto).wscTags
        "rugby_players" -> emptyList()
        "football_next_events" -> (this as ModuleDto.ModuleFootballNextEventsDto).wscTags
        "banner" -> (this as ModuleDto.ModuleBanner).wscTags
        "football_video_wsc" -> (this as ModuleDto.FootballVideoWSC).wscTags
        "header" -> (this as ModuleDto.ModuleVenueHeaderDto).wscTags
        "football_comparator_player_link" -> (this as ModuleDto.ModuleComparatorPlayerDto).wscTags
        "football_prediction" -> (this as ModuleDto.ModulePredictionsDto).wscTags
        "football_matches_current_gameweek" -> (this as ModuleDto.ModuleFootballMatchesCurrentGameweekDto).wscTags
        "script" -> (this as ModuleDto.WidgetScriptDto).wscTags
        "slider" -> (this as ModuleDto.WidgetSliderDto).wscTags
        "highlight" -> (this as ModuleDto.ModuleHighlightDto).wscTags
        "football_standings" -> (this as ModuleDto.FootballStandings).wscTags
        "football_header" -> (this as ModuleDto.ModuleFootballHeaderDto).wscTags
        "football_content_competition" -> (this as ModuleDto.ModulePeltaRelContentDto).wscTags
        "related_gallery" -> (this as ModuleDto.ModuleRelatedGalleryDto).wscTags
        "gam_app" -> (this as ModuleDto.ModuleGamDto).wscTags
        "magazine" -> (this as ModuleDto.ModuleMagazineDto).wscTags
        "football_tabs_comparator" -> (this as ModuleDto.ModuleTabsComparatorDto).wscTags
        "cta" -> (this as ModuleDto.WidgetCtaDto).wscTags
        "faqs" -> (this as ModuleDto.ModuleFaqsDto).wscTags
        "form" -> (this as ModuleDto.FormModuleDto).wscTags
        "hero" -> (this as ModuleDto.Hero).wscTags
        "menu" -> (this as ModuleDto.ModuleMenuDto).wscTags
        "text" -> (this as ModuleDto.WidgetTextDto).wscTags
        "tifo" -> (this as ModuleDto.ModuleTifoDto).wscTags
        "football_leaderboard" -> (this as ModuleDto.ModuleTop10ClubDto).wscTags
        "audio" -> (this as ModuleDto.WidgetAudioDto).wscTags
        "image" -> (this as ModuleDto.WidgetImageDto).wscTags
        "store" -> (this as ModuleDto.ModuleStore).wscTags
        "title" -> (this as ModuleDto.WidgetTitleDto).wscTags
        "video" -> (this as ModuleDto.WidgetVideoDto).wscTags
        "related_news" -> (this as ModuleDto.ModuleRelatedNewsDto).wscTags
        "football_header_competition" -> (this as ModuleDto.ModulePeltaRelHeaderDto).wscTags
        "related_video" -> (this as ModuleDto.ModuleRelatedVideoDto).wscTags
        "football_my_predictions" -> (this as ModuleDto.ModuleMyPredictionsDto).wscTags
        "content" -> (this as ModuleDto.ModuleVenueContentDto).wscTags
        "football_players" -> (this as ModuleDto.ModulePlayersDto).wscTags
        "football_competition_leaderboard" -> (this as ModuleDto.ModuleTop10CompetitionDto).wscTags
        "football_competition_standings" -> (this as ModuleDto.ModuleClassificationCompetitionDto).wscTags
        "football_competition_matches_current_gameweek" ->
            (this as ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto).wscTags
        "football_competition_teams" -> (this as ModuleDto.ModuleCarouselClubsDto).wscTags
        "football_ticketing" -> (this as ModuleDto.ModuleTicketingDto).wscTags
        "sign_in" -> (this as ModuleDto.WidgetSignInDto).wscTags
        else -> emptyList()
    }

    // Module is built positionally, in the order id, type, header, preset, content, data, page,
    // config, state, campaign, contentType and tags. That order has to match Module's constructor.
    // Swapping two arguments of the same type would compile and silently mix up fields.
    return Module(
        id,
        moduleType,
        moduleInfo,
        modulePreset,
        moduleContent,
        moduleData,
        infoPage,
        moduleConfig,
        moduleState,
        campaign,
        contentType,
        wscTags
    )
}

/**
 * Converts standings rows for both rugby_standings and rugby_competition_standings into
 * ModuleRugbyStandings, one CommonStandingsItem per row in input order. Only id is defaulted, to
 * "". Each nested object (gameweek, group, qualify, qualifyMethod, caption, team) is converted
 * only when present and left null otherwise, and qualify and qualifyMethod both go through
 * toQualifyItem. Every numeric column is copied unchanged, nulls included, and nothing is
 * recomputed. For example, a row with pointsFor 30 and pointsAgainst 12 keeps whatever
 * differential the DTO holds rather than 18, and goalDifference is taken as given in the same way.
 */
fun List<ClassificationItemDto>.mapClassificationItems(): ModuleRugbyStandings {
    return ModuleRugbyStandings(map { item ->
        CommonStandingsItem(
            id = item.id ?: "",
            gameweek = item.gameweek?.toGameweek(),
            group = item.group?.toGroup(),
            qualify = item.qualify?.let { toQualifyItem(it) },
            qualifyMethod = item.qualifyMethod?.let { toQualifyItem(it) },
            caption = item.caption?.let { toCaptionItem(it) },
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
