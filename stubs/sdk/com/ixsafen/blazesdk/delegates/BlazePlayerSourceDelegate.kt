// Stands in for the stories SDK's player delegate (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.delegates

import com.ixsafen.blazesdk.delegates.models.BlazePlayerType

interface BlazePlayerSourceDelegate {
    fun onPlayerDidAppear(playerType: BlazePlayerType, sourceId: String?) {}

    fun onPlayerDidDismiss(playerType: BlazePlayerType, sourceId: String?) {}
}
