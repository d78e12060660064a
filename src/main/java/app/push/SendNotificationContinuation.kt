/*
 * Holds the suspended state of CustomFirebaseMessagingService's notification-sending call, and
 * resumes that call through buildAndShowNotification. While the call is suspended, the saved
 * locals live in the fields below: four Ref holders, a context, a channel id, a pending intent and
 * an intent. The file-level suppression allows the class to extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.weldaria.maker.core.data.firebasemessaging.CustomFirebaseMessagingService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import com.google.firebase.messaging.RemoteMessage
import kotlin.jvm.internal.Ref

// Base class: kotlin.coroutines.jvm.internal.ContinuationImpl
@DebugMetadata(
    c = "com.weldaria.maker.core.data.firebasemessaging.CustomFirebaseMessagingService",
    f = "CustomFirebaseMessagingService.kt",
    l = [144],
    m = "sendNotificationFirebase"
)
@Suppress("UNCHECKED_CAST")
internal class SendNotificationContinuation(
    val service: CustomFirebaseMessagingService,
    completion: Continuation<in SendNotificationContinuation>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    /**
     * Ref.ObjectRef boxes hold captured mutable locals, so their values survive suspension.
     */
    var firstRef: Ref.ObjectRef<Any?>? = null
    var secondRef: Ref.ObjectRef<Any?>? = null
    var thirdRef: Ref.ObjectRef<Any?>? = null
    var fourthRef: Ref.ObjectRef<Any?>? = null
    var notificationContext: Context? = null
    var channelId: String? = null
    var pendingIntent: PendingIntent? = null
    var intent: Intent? = null
    /**
     * Keeps the Result this object was resumed with, so the resumed call can read the value or
     * exception.
     */
    var result: Any? = null
    /**
     * The low bits record where the suspended call resumes.
     */
    var label: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // By coroutine convention, setting the sign bit tells the called function it is resuming
        // with this object, not starting a new call.
        this.label = this.label or Int.MIN_VALUE
        // The nulls are passed because resumed state comes from this object.
        // The suspend function seen as the plain function it compiles to, continuation last.
        val build = CustomFirebaseMessagingService.Companion::buildAndShowNotification as (CustomFirebaseMessagingService, RemoteMessage?, Context?, Continuation<Unit>) -> Any?
        return build(service, null, null, this as Continuation<Unit>)
    }
}
