package layout.specialevents

import app.stadium.model.SpecialEvent
import app.stadium.model.StadiumData

/** The venue's special events, as the events row reads them. */
internal val StadiumData.events: List<SpecialEvent> get() = specialEvents
