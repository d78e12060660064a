/*
 * Drives the app's push handling as the platform would. post finds the messaging service through
 * its manifest intent filter, builds it with Robolectric and delivers one start command whose
 * extras are the message fields. The app posts its notification from another thread, so
 * awaitNotification polls the shadow NotificationManager and idles the main looper between checks.
 * The title, text and link extension properties read the posted notification back. Two message
 * shapes are covered: gcm.notification keys, and data keys that hold one JSON object per language
 * code alongside topic and url.
 */
package app.push

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.preferences.DataStorePreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.weldaria.maker.core.MakerApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's push handling: a message posted to the service the manifest registers for messaging events
 * becomes the app's notification; a new token is stored where the app reads it.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {

    /**
     * The test's Application, typed as MakerApp so that targetUrlState can be read.
     */
    private val app: MakerApp = ApplicationProvider.getApplicationContext()
    /**
     * A Robolectric shadow whose allNotifications lists everything the app has posted.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Starts the app's messaging service (found by its manifest entry) with [action] and [fields], as the push service does. */
    @Suppress("UNCHECKED_CAST")
    private fun post(action: String, vararg fields: Pair<String, String>) {
        val registered = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.packageName)
        // single() fails the test if the manifest registers no service, or more than one, for the
        // messaging action.
        val service = app.packageManager.queryIntentServices(registered, 0).single().serviceInfo.name
        // setClassName targets that service explicitly, and the fields become the intent's extras.
        val intent = Intent(action).setClassName(app, service).putExtras(bundleOf(*fields))
        // create() runs onCreate, then startCommand(0, 1) delivers the intent with flags 0 and
        // start id 1.
        Robolectric.buildService(Class.forName(service) as Class<Service>, intent).create().startCommand(0, 1)
    }

    private fun message(vararg fields: Pair<String, String>) = post(FirebaseMessagingService.ACTION_MESSAGING_EVENT, *fields)

    /** The notification the app posts (it builds it off the main thread). */
    private fun awaitNotification(): Notification {
        // A 10-second deadline: if nothing is posted by then, single() throws on the empty list
        // and the test fails.
        val end = System.currentTimeMillis() + 10_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // single() also fails if the message produced more than one notification.
        return notifications.allNotifications.single()
    }

    private val Notification.title get() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    private val Notification.text get() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    /**
     * The link is the data URI of the intent saved in the notification's content PendingIntent.
     */
    private val Notification.link get() = shadowOf(contentIntent).savedIntent.data.toString()

    @Test
    fun aNotificationMessageShowsItsTitleBodyAndLink() {
        message(
            "gcm.notification.title" to "Harbor City win the derby",
            "gcm.notification.body" to "Three goals in the second half",
            "gcm.notification.link" to "maker://news?id=news-01",
            "gcm.notification.channel_id" to "news",
        )
        val shown = awaitNotification()
        assertEquals("Harbor City win the derby", shown.title)
        assertEquals("Three goals in the second half", shown.text)
        assertEquals("maker://news?id=news-01", shown.link)
        assertEquals("news", shown.channelId)
        // The channel is created under the id "news" and also named "news".
        assertEquals("news", app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("news").name)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNotificationsImageIsShownAsItsPicture() {
        val image = File(app.cacheDir, "push.png")
        // NATIVE graphics mode gives Bitmap real pixels. An 8×4 PNG is written to the cache and
        // its file URI is sent as the image, so a picture 8 wide shows the notification used that
        // file.
        image.outputStream().use { Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        message(
            "gcm.notification.title" to "Derby gallery",
            "gcm.notification.body" to "The best photos",
            "gcm.notification.image" to Uri.fromFile(image).toString(),
        )
        val picture = awaitNotification().extras.getParcelable<Bitmap>(Notification.EXTRA_PICTURE)
        assertEquals(8, picture!!.width)
    }

    @Test
    fun aDataMessageIsReadInTheStoredLanguageAndItsTopicNamesTheChannel() {
        // With "es" stored, the es entry is chosen over en, and topic "club_football_first" gives
        // channel "football", its second underscore-separated part.
        DataStorePreferences(app).save("LANGUAGE", "es")
        message(
            "en" to """{"title":"Match day","body":"Kick-off at eight","link":"maker://games?id=1"}""",
            "es" to """{"title":"Día de partido","body":"A las ocho","link":"maker://games?id=2"}""",
            "topic" to "club_football_first",
            "url" to "maker://games?id=2",
        )
        val shown = awaitNotification()
        assertEquals("Día de partido", shown.title)
        assertEquals("maker://games?id=2", shown.link)
        assertEquals("football", shown.channelId)
        // The push's url is handed to the app's listener, which opens it.
        assertEquals("maker://games?id=2", app.targetUrlState.value)
    }

    @Test
    fun aDataMessageWithoutTheLanguageTakesItsFirstEntryAndATopicWithoutPartsIsTheChannel() {
        // Nothing is stored, so the only entry, "en", is read, and "matches" has no underscore, so
        // it is used whole as the channel.
        message("en" to """{"title":"Match day","body":"Kick-off at eight","link":"maker://games?id=1"}""", "topic" to "matches")
        val shown = awaitNotification()
        assertEquals("Match day", shown.title)
        assertEquals("matches", shown.channelId)
    }

    @Test
    fun aNotificationWithoutBodyIsReadFromItsDataAndWithoutTopicGoesToMiscellaneous() {
        // A title alone is not enough: title and body come from the "nl" data entry, and with no
        // topic the channel is "Miscellaneous".
        message(
            "gcm.notification.title" to "Only a title",
            "nl" to """{"title":"Wedstrijddag","body":"Om acht uur","link":"maker://games?id=3"}""",
        )
        val shown = awaitNotification()
        assertEquals("Wedstrijddag", shown.title)
        assertEquals("Miscellaneous", shown.channelId)
    }

    @Test
    fun marketingCloudMessagesAreLeftToThatSdk() {
        message("_sid" to "SFMC", "en" to """{"title":"Offer","body":"Tickets","link":"maker://link"}""")
        // There is nothing to poll for, so the test waits a fixed 500 ms and idles the looper
        // before checking that the list is still empty.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun theInstallsTokenIsStoredWhereTheAppReadsIt() {
        // Task.getResult throws if the token task has not completed.
        val token = FirebaseMessaging.getInstance().token.result!!
        // A new-token event delivers the token in the "token" extra.
        post(FirebaseMessagingService.ACTION_NEW_TOKEN, "token" to token)
        assertEquals(token, DataStorePreferences(app).getString("fcm_token"))
    }
}
