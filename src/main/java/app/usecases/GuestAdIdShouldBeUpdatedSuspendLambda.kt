/*
 * Reports whether the held session says the guest ad id needs updating.
 */
package app.usecases

suspend fun SessionHolder.guestAdIdShouldBeUpdatedSuspendLambda(): Boolean {
    return session.guestAdIdShouldBeUpdated()
}
