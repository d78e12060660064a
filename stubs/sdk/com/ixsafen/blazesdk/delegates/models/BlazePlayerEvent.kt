// Stands in for the stories SDK's player events (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.delegates.models

sealed class BlazePlayerEvent {
    data class OnStoryStart(val params: OnStoryStartParams) : BlazePlayerEvent()
}
