// Stands in for the stories SDK's embedded moments player (com.ixsafen.blazesdk, not served here):
// the player is not rebuilt, so it draws nothing.
package com.ixsafen.blazesdk.features.moments.container.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object BlazeMomentsPlayerContainerComposeKt {
    @JvmStatic
    fun a(modifier: Modifier, stateHandler: BlazeMomentsPlayerContainerComposeStateHandler, composer: Composer, changed: Int) = Unit
}
