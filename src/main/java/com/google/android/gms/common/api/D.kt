// A helper of this project that its files name in play-services' common.api package (not in
// play-services-basement): the external identities the server lists, as the app's model.
package com.google.android.gms.common.api

import app.identities.ExternalIdentities
import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentitiesDto

/** Names match without regard to case; when a name comes more than once, the last value wins. */
fun ExternalIdentitiesDto.D(): ExternalIdentities {
    var attId = ""
    var clientDspId = ""
    identities?.forEach { identity ->
        when (identity.name?.lowercase()) {
            "att" -> attId = identity.value ?: ""
            "clientdspid" -> clientDspId = identity.value ?: ""
        }
    }
    return ExternalIdentities(attId = attId, clientDspId = clientDspId)
}
