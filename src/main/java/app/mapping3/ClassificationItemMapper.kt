package app.mapping3

import app.audio.toAudioModel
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
import app.teams.toTeamModel
import collection.DataCollection

import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.form.FormAnswerDto
import com.weldaria.maker.repositories.remote.dto.ott.OttDto
import com.weldaria.maker.repositories.remote.dto.page.InfoDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto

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
        inputs = this.inputs?.map { 
            // A null entry becomes a default FormField instead of being dropped, so the result
            // keeps the DTO list's size and order. Missing configuration defaults to maxLength
            // 1000, minLength 0 and maxFiles 1.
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
            // Collection entries are not null-checked, unlike inputs, and every missing string
            // becomes "".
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
 * A null violations list gives an empty formGroup, and all missing strings become "".
 */
fun FormAnswerDto.toFormAnswer(): FormAnswer =
    FormAnswer(
        id = id.orEmpty(),
        code = code.orEmpty(),
        message = message.orEmpty(),
        formGroup = violations?.map {
            // Null violations map to FormGroup("", ""), so the group count matches the DTO list.
            it?.let { dto ->
                FormGroup(
                    propertyPath = dto.propertyPath.orEmpty(),
                    message = dto.message.orEmpty()
                )
            } ?: FormGroup("", "")
        } ?: emptyList()
    )

/**
 * The DTO title becomes the page text. A missing button becomes a ButtonPage with empty strings
 * and LinkTarget.SELF.
 */
fun InfoDto.toInfoPage(): InfoPage =
    InfoPage(
        text = title.orEmpty(),
        button = button?.toButton() ?: ButtonPage("", "", "", "", LinkTarget.SELF, "", ""),
        subtitle = this.subtitle.orEmpty()

    )

/**
 * Item order follows the DTO list. An empty list gives a ModuleOtt with empty content, and a
 * missing live flag counts as not live.
 */
fun List<OttDto>.toOttList(): ModuleOtt {
    val list = this.map {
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

    return ModuleOtt(content = list)
}

/**
 * The output has one CommonPlayer per DTO, in the same order. An empty list gives empty content.
 */
fun List<PlayerDto>.toPlayerList(): ModuleListPlayers {
    val list = this.map {
        // The first squad counts as the main squad. With null or empty squads this is null, so
        // teamId and teamImage become "".
        val mainSquad = it.squads?.firstOrNull()
        // The player id comes from playerName, not the top-level DTO. teamId tries the main
        // squad's image URL, then its imageMainUrl, then "". The photo uses the LARGE size of the
        // playerName image, then falls back to the player's imageMainUrl. Position tries
        // playerName's singular name and name, then the top-level position's singular name and
        // name.
        CommonPlayer(
            id = it.playerName?.id.orEmpty(),
            teamId = mainSquad?.image?.url ?: mainSquad?.imageMainUrl ?: "",
            image = it.playerName?.image?.let { img -> resolveImageUrlForSize(s_2.l(img), WallpaperSize.LARGE) } ?: it.imageMainUrl.orEmpty(),
            name = it.playerName?.name.orEmpty(),
            nickname = it.playerName?.nickname.orEmpty(),
            // An empty resolved team image falls back to the shield; a missing one gives ""
            teamImage = mainSquad?.team?.image?.let { img -> resolveImageUrlForSize(s_2.l(img), WallpaperSize.SMALL) }?.let { s -> s.ifEmpty { mainSquad?.team?.shield.orEmpty() } } ?: "",
            position = it.playerName?.position?.singularName ?: it.playerName?.position?.name ?: it.position?.singularName ?: it.position?.name ?: "",
            stats = it.stats.toNestedFloatMap()
        )
    }

    return ModuleListPlayers(content = list)
}
