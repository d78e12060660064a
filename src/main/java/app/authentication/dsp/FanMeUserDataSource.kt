/*
 * Holds the ProfileRepository that GetFanMeUserSuspendLambda hands to FanMeSuspendLambda.
 */
package app.authentication.dsp

import app.repository.ProfileRepository

internal class FanMeUserDataSource(
    val api: ProfileRepository,
)
