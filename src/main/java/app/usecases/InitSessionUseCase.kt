/*
 * Restores session state from the profile repository's three local data sources, mapping each
 * stored value or setting the field to null when nothing was stored.
 */
package app.usecases

import app.content.model.UserSession
import mappers.DtoMappers
import app.mapper3.toUserProfile
import app.repository.ProfileRepository
import com.google.android.gms.common.api.l_2

class InitSessionUseCase(
    private val state: UserSession,
    private val sessionManager: ProfileRepository
) {
    suspend operator fun invoke(): Boolean {
        state.accountSettings = sessionManager.fanLocalDataSource.load()?.let { DtoMappers.fromTeamStats(it) }
        state.guestUser = sessionManager.guestLocalDataSource.load()?.toUserProfile()
        state.accountDetails = sessionManager.authLocalDataSource.load()?.let { l_2.B(it) }

        // Always true; errors thrown while loading or mapping are not caught here.
        return true
    }
}
