/*
 * Holds the sponsors repository read by the sponsors-by-format extension function.
 */
package app.usecases

import app.repository.SponsorsRepository

class GetSponsorsByFormatUseCase(
    val sponsorsRepository: SponsorsRepository
)
