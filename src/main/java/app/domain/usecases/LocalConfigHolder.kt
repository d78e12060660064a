package app.domain.usecases

import app.layout.StabilityMarker

/**
 * LocalConfig için wrapper class
 */
class LocalConfigHolder(
    val localConfig: StabilityMarker
)
