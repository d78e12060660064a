package com.melmetix.engagementsdk.reaction

import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

// Sets up the PubNub client once the SDK configuration provides a PubNub key.
internal suspend fun ReactionSession.configurePubnubClient(scope: CoroutineScope) {
    // A null pubNubKey makes this chain yield null, so only then does the elvis branch below log.
    configurationProfilePairOnce().second.run {
        pubNubKey?.run {
            setPubnubClient()
        }
    } ?: scope.log(level = LogLevel.Debug) { PubnubKeyNullLogMessage2() }
}
