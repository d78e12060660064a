/*
 * Callback that replaces the session's guest user with a profile built from the external
 * identities entity. It accepts no null, so it never clears the guest user.
 */
package app.di2

import app.content.model.UserSession
import app.mapper3.toUserProfile
import app.database.entities.ExternalIdentitiesEntity
import kotlin.jvm.internal.Lambda

class StoreGuestUserLambda(
    val holder: UserSession
) : Lambda<Unit>(1), (ExternalIdentitiesEntity) -> Unit { public override fun invoke(externalIdentities: ExternalIdentitiesEntity) {
        holder.guestUser = externalIdentities.toUserProfile()
    }}
