package app.maker.ui

import adservice.AdvertisingIdService
import app.usecases.GetIsLimitAddTrackEnabledChangeContinuation
import app.usecases.GetIsLimitAddTrackEnabledChangeUseCase

/**
 * True when the stored limit-ad-tracking flag differs from the device's setting; the stored flag is
 * then toggled so that it matches the device again.
 */
suspend operator fun GetIsLimitAddTrackEnabledChangeUseCase.invoke(): Boolean {
    val changed = repository.guestStorage.isLimitAddTrackEnabled() != AdvertisingIdService.isLimitAdTrackingEnabled()
    if (changed) GetIsLimitAddTrackEnabledChangeContinuation(this)()
    return changed
}
