package squad2

import app.rugby.position.Player2

/** The code of a squad player's place on the field (FORWARD or BACK; empty when unknown). */
internal val Player2.positionCode: String get() = fieldPosition?.name.orEmpty()
