package app.peltarel.frontpage

import app.content.model.UserSession
import app.navigation.ComparatorNavigation

/** Whether the competition shows sponsors on its front page. */
val ComparatorNavigation.enabled: Boolean get() = hasSponsors

/** The sponsors the competition lists (their ids), which its front page asks for. */
val ComparatorNavigation.filterId: List<String> get() = sponsors

/** The market (country) the session's sponsors are chosen for. */
val UserSession.market: String get() = countryCode

/** The tags of the stories the competition's front page shows (its wscTags). */
val ComparatorNavigation.stories: List<String> get() = wscTags
