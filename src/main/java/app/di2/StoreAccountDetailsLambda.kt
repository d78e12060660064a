/*
 * Callback that stores account details on the given user session by passing a non-null auth token
 * entity to l_2.B, and clears them to null when no token arrives.
 */
package app.di2

import app.content.model.UserSession
import com.google.android.gms.common.api.l_2
import app.database.entities.AuthTokenEntity
import kotlin.jvm.internal.Lambda

class StoreAccountDetailsLambda(
    val holder: UserSession
) : Lambda<Unit>(1), (AuthTokenEntity?) -> Unit { public override fun invoke(authToken: AuthTokenEntity?) {
        if (authToken != null) {
            val `user`: AuthTokenEntity = authToken
            holder.accountDetails = l_2.B(`user`)
        } else {
            holder.accountDetails = null
        }
    }}
