/*
 * No-op handler: accepting an empty response does nothing, so completion is silently ignored.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

internal object RemoveUserReactionEmptyCallback : Function1<MelmeTixEmptyResponse, Unit> {
    override fun invoke(it: MelmeTixEmptyResponse) {
    }
}
