package peltarel

import app.content.model.SelectorOption
import app.mapper.DtoMapper.Companion.toCompetitionSummaries
import app.navigation.ComparatorNavigation

/** The id of the page layout the competition's hub shows (its layout). */
val ComparatorNavigation.pageId: String get() = layout

/** What the hub asks the competition's editions by: the competition's id. */
val ComparatorNavigation.title: String get() = id

/** The competition as the hub's selector shows it: its current edition's name, else its own. */
val ComparatorNavigation.navigation: SelectorOption get() = listOf(this).toCompetitionSummaries().first()

/** The tags the competition's moments are labelled with (its wscTags). */
val ComparatorNavigation.labels: List<String> get() = wscTags
