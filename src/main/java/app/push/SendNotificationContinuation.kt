@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.weldaria.maker.core.data.firebasemessaging.CustomFirebaseMessagingService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.jvm.internal.Ref.ObjectRef as k0_2

// Base class: kotlin.coroutines.jvm.internal.ContinuationImpl
@DebugMetadata(
    c = "com.weldaria.maker.core.data.firebasemessaging.CustomFirebaseMessagingService",
    f = "CustomFirebaseMessagingService.kt",
    l = [144],
    m = "sendNotificationFirebase"
)
@Suppress("UNCHECKED_CAST")
class SendNotificationContinuation(
    val service: CustomFirebaseMessagingService,
    completion: Continuation<in SendNotificationContinuation>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    /**
     * These fields keep locals alive across a suspension so the next step can read them.
     */
    var firstRef: k0_2? = null
    var secondRef: k0_2? = null
    var thirdRef: k0_2? = null
    var fourthRef: k0_2? = null
    var context: Context? = null
    var channelId: String? = null
    var pendingIntent: PendingIntent? = null
    var intent: Intent? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // The sign bit flags a resume so the callee can tell it from a fresh call; the low bits
        // keep the step.
        this.label = this.label or Int.MIN_VALUE
        // The nulls are passed because resumed state comes from this object.
        return CustomFirebaseMessagingService.buildAndShowNotification(service, null, null, this)
    }
}
