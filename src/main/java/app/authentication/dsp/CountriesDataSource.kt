/*
 * Holds the ProfileRepository that GetCountriesSuspendLambda reads countries through.
 */
package app.authentication.dsp

import app.repository.ProfileRepository

internal class CountriesDataSource(
    val api: ProfileRepository
)
