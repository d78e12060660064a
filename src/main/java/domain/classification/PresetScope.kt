package domain.classification

import app.domain.grid.FormPreset

/** The team a module's preset narrows to; null when it names none. */
val FormPreset.teamId: String? get() = team.ifEmpty { null }

/** The edition a module's preset names. */
val FormPreset.editionId: String? get() = edition

/** The season a module's preset names. */
val FormPreset.seasonId: String? get() = season
