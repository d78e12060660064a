/*
 * Log text supplier that configurePubnubClient logs when the PubNub key is null.
 */
package com.melmetix.engagementsdk.reaction

internal object PubnubKeyNullLogMessage2 : Function0<String> {
    override fun invoke() = "SDk config pubnubKey is null"
}
