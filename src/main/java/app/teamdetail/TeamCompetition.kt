package app.teamdetail

import app.common.model.CompetitionCommon
import app.content.model.BrandingConfig
import app.content.model.CommonSeason
import app.navigation.ComparatorNavigation
import app.usecases.GetBrandingsByIdUseCase
import fixtures.MatchweekFixture
import peltarel.PeltaRelContent
import playerdetail.Gender

/** One competition the team plays, as the team page's competition selector lists it. */
data class TeamCompetition(val competition: ComparatorNavigation) {
    val navigation: ComparatorNavigation get() = competition
}

/** The competition of a team's stats entry as the app navigates by it; it names no edition. */
fun CompetitionCommon.toNavigation(): ComparatorNavigation = ComparatorNavigation(
    id = id, name = name, category = category, image = image,
    gender = Gender(gender.id, gender.name, gender.type), competitionMaster = competitionMaster,
    main = main, enabledPeltaRel = enabledPeltaRel, slug = slug, seoTitle = seoTitle,
    seoDescription = seoDescription, hasSponsors = hasSponsors, sponsors = sponsors,
    sponsorsColorFormat = sponsorsColorFormat, layout = layout, enabledLayout = enabledLayout,
    source = source, wscTags = wscTags, editionName = null, editionId = null
)

// The names the team page's files read on the shared models.

/** The key the route, the competition selector and CompetitionSelectHandler name a competition by: its id, as the clubs list routes. */
internal val ComparatorNavigation.displayName: String get() = id

/** The key the competition sheet lists a team's competition by: its id, the route's and [displayName]'s key. */
internal val CompetitionCommon.competitionId: String get() = id

/** The competition shown first: the team's main competition (isSelected defaults to it too). */
internal val ComparatorNavigation.selected: Boolean get() = main

/** The id editions are requested by: the master competition, else the competition itself. */
internal val ComparatorNavigation.competitionId: String get() = competitionMaster

/** The title the top bar shows: the current edition's name, else the competition's. */
internal val ComparatorNavigation.label: String get() = editionName?.ifEmpty { null } ?: name

internal val PeltaRelContent.matchweeks: List<MatchweekFixture> get() = editions
internal val MatchweekFixture.isSelected: Boolean get() = selected
internal val MatchweekFixture.edition: CommonSeason get() = season
internal val CommonSeason.label: String get() = name

internal val BrandingConfig.themeMode get() = theme
internal val BrandingConfig.brandPalette get() = brandPrimary
internal val BrandingConfig.accentPalette get() = brandTertiary

internal suspend fun GetBrandingsByIdUseCase.getBrandingsById(id: String) = invoke(id)
