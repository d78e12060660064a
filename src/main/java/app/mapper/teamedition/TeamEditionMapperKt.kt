/*
 * Converts a team-edition transfer object into the app's RugbyTeamEditionCurrent model, turning
 * missing strings into empty text, missing flags into false and missing sponsor lists into empty
 * lists. Season, competition and group each map from the object when present. When one is absent
 * it is replaced by a fixed placeholder, so the result always carries all three. A missing group
 * becomes a hard-coded group with letter A and position 1.
 */
package app.mapper.teamedition

import app.content.model.Image
import app.content.model.Thumbnails
import app.mapper2.toGender
import app.mapping.UiTextHelper.toGroupUi
import app.rugby.model.RugbyTeamEditionCurrent
import app.util.ListUtils
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.TeamEditionDto
import rugby.RugbyCompetition
import rugby.RugbyGender
import rugby.RugbyGroup
import rugby.RugbySeason

/**
 * The mapping has no side effects and never fails on nulls, so a DTO whose every field is null
 * still yields a full object, with id null giving "".
 */
fun TeamEditionDto.toTeamEdition(): RugbyTeamEditionCurrent =
    RugbyTeamEditionCurrent(
        id = id.orEmpty(),
        name = name.orEmpty(),
        season = season?.let {
            // A null season produces a season with empty id and name, so callers cannot tell a
            // missing season from one whose fields were blank.
            RugbySeason(
                id = it.id.orEmpty(),
                name = it.name.orEmpty()
            )
        }?: RugbySeason(
            id = "",
            name = ""
        ),
        competition = competition?.let {
            // A present competition whose gender is null keeps gender as null, while a wholly
            // missing competition gets an empty RugbyGender instead. A missing image becomes an
            // Image with every field and both thumbnails empty.
            RugbyCompetition(
                id = it.id.orEmpty(),
                name = it.name.orEmpty(),
                main = it.main ?: false,
                enabledLayout = it.enabledLayout ?: false,
                source = it.source.orEmpty(),
                competitionMaster = it.competitionMaster.orEmpty(),
                category = it.category.orEmpty(),
                image = it.image?.let { image -> s_2.l(image) }
                    ?: Image(
                        id = "",
                        identifierProcessed = "",
                        alt = "",
                        url = "",
                        thumbnail = Thumbnails("", "")
                    ),
                enabledPeltaRel = it.enabledPeltaRel ?: false,
                slug = it.slug.orEmpty(),
                seoTitle = it.seoTitle.orEmpty(),
                seoDescription = it.seoDescription.orEmpty(),
                hasSponsors = it.hasSponsors ?: false,
                sponsors = it.sponsors ?: emptyList(),
                sponsorsColorFormat = it.sponsorsColorFormat.orEmpty(),
                layout = it.layout.orEmpty(),
                gender = it.gender?.let { gender -> gender.toGender() }
            )
        } ?: RugbyCompetition(
            id = "", name = "",
            category = "",
            image = Image("","","","",Thumbnails("","")),
            gender = RugbyGender("","", ""),
            competitionMaster = "",
            main = false, enabledPeltaRel = false,
            slug = "", seoTitle = "",
            seoDescription = "" ,
            hasSponsors = false,
            sponsors = ListUtils.listOf(""),
            sponsorsColorFormat = "",
            layout = "",
            enabledLayout = false,
            source = ""
        ),
        group =
            group?.let { it.toGroupUi() } ?:RugbyGroup(
                id="354c48b0-712d-4c1b-abb3-73623203d5c4",
                name = "Group A",
                letter = "A",
                position = 1

            )

    )
