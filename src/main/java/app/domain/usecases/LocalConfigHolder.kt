package app.domain.usecases

import stability.StabilityMarker

/**
 * LocalConfig için wrapper class
 */
class LocalConfigHolder(
    val localConfig: StabilityMarker
)
