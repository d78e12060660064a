/*
 * Receives Firebase Cloud Messaging callbacks and turns them into routing, token storage and
 * system notifications. onCreate resolves pushologies through a Hilt entry point, so it must run
 * before onMessageReceived or onNewToken read that lateinit field. Marketing Cloud messages go to
 * the SFMC SDK, while every other message is first passed to pushologies and then handed to
 * buildAndShowNotification on an IO coroutine. That method takes title, body, link and channel
 * from either the notification payload or a language-keyed data payload, optionally loads an image
 * through getBitmapFromUri, and posts the result. The "MAKDataStorePreferences" store is shared
 * state here: the language is read from it and the token is written to it.
 */
package com.weldaria.maker.core.data.firebasemessaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.weldaria.maker.R
import com.weldaria.maker.core.MainActivity
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.Dispatchers
import dagger.hilt.android.EntryPointAccessors
import app.di2.AuthDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.listener.EventListener
import org.json.JSONObject

class CustomFirebaseMessagingService : FirebaseMessagingService() {
    lateinit var pushologies : EventListener
    companion object {

        /**
         * Suspends only while the notification image is loaded, so callers must run it inside a
         * coroutine.
         */
        suspend fun buildAndShowNotification(
            service: CustomFirebaseMessagingService,
            remoteMessage: RemoteMessage,
            context: Context
        ) {
            var title = ""
            var body = ""
            var url = ""
            var topic: String? = null
            var link: Uri? = null


            val notificationBody = remoteMessage.notification
            // The notification payload is used only when both title and body are non-empty;
            // otherwise the data path runs even if a notification object exists.
            if (notificationBody != null && !notificationBody.body.isNullOrEmpty() && !notificationBody.title.isNullOrEmpty()) {
                title = notificationBody.title ?: ""
                body = notificationBody.body ?: ""
                link = notificationBody.link
                topic = notificationBody.channelId

            } else {
                // Data-only message: the payload is keyed by language, each value a JSON object
                val sharedPrefs = service.getSharedPreferences("MAKDataStorePreferences", Context.MODE_PRIVATE)
                // When no language has been stored, "nl" is used as the key into the data map.
                val language = sharedPrefs.getString("LANGUAGE", "nl")

                val dataObj = remoteMessage.data[language]
                if (dataObj != null) {
                    // Each payload value must be a JSON object with "title", "body" and "link"
                    // fields.
                    var messageObject = JSONObject(dataObj)

                    title = messageObject.getString("title")
                    body = messageObject.getString("body")
                    url = messageObject.getString("link")
                }
                else {
                    // Falls back to the first entry of the data map other than the topic field, if
                    // any.
                    val firstDataKey = remoteMessage.data.keys.firstOrNull { it != "topic" }
                    val dataObj = firstDataKey?.let { remoteMessage.data.get(it) }
                    if (dataObj != null) {
                        val messageObject = JSONObject(dataObj)

                        title = messageObject.getString("title")
                        body = messageObject.getString("body")
                        url = messageObject.getString("link")
                    }
                }
                // The channel comes from the part after the first underscore, for example
                // "app_news" gives "news" and "a_b_c" gives "b"; a value without an underscore
                // such as "news" is used whole.
                val notificationTopic = remoteMessage.data["topic"]
                val parsedTopic = notificationTopic?.split("_")
                topic = if (parsedTopic?.isNotEmpty() == true && parsedTopic.size > 1) {
                    parsedTopic[1]
                }  else {
                    remoteMessage.data["topic"]
                }
            }

            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A link from the notification payload takes priority over the data payload's "link"
            // field.
            if (link != null) {
                intent.data = link
            }
            else {
                intent.data = Uri.parse(url)
            }
            intent.extras
            intent.action = Intent.ACTION_VIEW
            // The intent reopens MainActivity with the link as its data, clearing any activities
            // stacked above an existing instance.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE
            )
            var imageBitmap: Bitmap? = null

            // The image is looked up only on the notification payload, even when title and body
            // came from the data map.
            if (notificationBody != null) {
                val urlOfImage: Uri? = notificationBody.imageUrl

                urlOfImage?.let { imageUri ->
                    imageBitmap = try {
                        service.getBitmapFromUri(imageUri, context)
                    } catch (e: ClassCastException) {
                        null
                    }
                }
            }

            // This text style is the default; an image at the step below replaces it with a
            // picture style.
            val largeIconArea = NotificationCompat.BigTextStyle()
                .bigText(body)

            // Messages without a topic share the "Miscellaneous" channel.
            val channelID = topic ?: "Miscellaneous"
            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder =
                NotificationCompat.Builder(context, channelID)
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setStyle(largeIconArea)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .setExtras(intent.extras)

            imageBitmap?.let {
                notificationBuilder
                    .setLargeIcon(it)
                    .setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(it)
                            .bigLargeIcon(it)
                    )
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The topic is used as both the channel id and its visible name; creating a channel
            // whose id already exists leaves that channel's importance as it is.
            val channel = NotificationChannel(
                channelID,
                channelID,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)

            // Uses the current time in whole seconds as the id, for example 12_345_678 ms gives
            // 12_345.
            val notificationId = (System.currentTimeMillis() / 1000).toInt()
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    /**
     * A fresh Coil loader is built on each call, and hardware bitmaps are disabled so the decoded
     * image is a software-backed BitmapDrawable.
     */
    suspend fun getBitmapFromUri(uri: Uri, context: Context): Bitmap {
        val loader = ImageLoader.Builder(context).build()
        val request = ImageRequest.Builder(context)
            .data(uri)
            .allowHardware(false)
            .build()

        // Only a successful result passes this cast; any other result throws a ClassCastException
        // to the caller.
        val result = loader.execute(request) as SuccessResult

        return (result.drawable as BitmapDrawable).bitmap
    }

    /**
     * Fills pushologies once per service instance from the application's Hilt component.
     */
    override fun onCreate() {
        super.onCreate()

        val eventListenerEntryPoint = EntryPointAccessors.fromApplication<AuthDependencies>(
            applicationContext)
        pushologies = eventListenerEntryPoint.getAuthDependency()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Work moves to an IO coroutine because building the notification may suspend on the image
        // download.
        CoroutineScope(Dispatchers.IO).launch {
            // Marketing Cloud messages are handled by the SFMC SDK itself
            if (remoteMessage.data["_sid"] == "SFMC") {
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp { it.pushMessageManager.handleMessage(remoteMessage) }
                }
            } else {
                // The raw data map goes to pushologies before the notification is built, whatever
                // the payload contains.
                pushologies.onData(remoteMessage.data)
                CustomFirebaseMessagingService.buildAndShowNotification(
                    this@CustomFirebaseMessagingService, remoteMessage, applicationContext)
            }
        }
    }

    /**
     * The token is stored under "fcm_token" and then forwarded to the SFMC push manager and to
     * pushologies.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        try {
            val sharedPrefs = getSharedPreferences("MAKDataStorePreferences", Context.MODE_PRIVATE)
            sharedPrefs.edit().putString("fcm_token", token).apply()

            SFMCSdk.requestSdk { sdk ->
                sdk.mp { it.pushMessageManager.setPushToken(token) }
            }

            pushologies.onMessage(token)
        } catch (ex: Exception) {
            Log.e("SFMC", "Failed to retrieve InstanceId from Firebase.")
        }
    }
}
