/*
 * Checks the remote config repository held by the app's AppComponent: its flows and session config
 * before and after a publish, and the factory-reset rule. component reads the application's
 * generated component on each access, repository is fetched once per test instance, and
 * preferences comes from its provider on each access. The tests idle the main looper after reading
 * the config and again after publishing, so the listener's updates land before the flows are read.
 */
package app.remoteconfig

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.database.entities.TeamStats
import app.di.AppComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.weldaria.maker.core.MakerApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's remote config handling as AppComponent builds it: the in-app defaults, a published update
 * reaching the app's listener, and the factory-reset rule.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    private val app: MakerApp = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    private val repository by lazy { component.remoteConfigRepository }
    private val preferences get() = component.preferencesProvider.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theAppReadsItsDefaultsThenAPublishedUpdate() {
        // The reference taken here shows the published values later on, so the update reaches this
        // same config object.
        val config = repository.appSession.config
        idle()
        assertEquals("", repository.versionFlow.value)
        assertEquals(AppUpdateType.NOT_ANNOUNCE, repository.announcementFlow.value)
        // The empty default gives a one-entry list holding "", while the published "2.20.0;2.21.2"
        // gives two entries.
        assertEquals(listOf(""), config.logSystemVisibleVersion)

        FirebaseRemoteConfig.getInstance().publish(
            mapOf(
                "ANDROID_LATEST_APP_VERSION" to "2.22.0",
                "ANDROID_UPDATE_TYPE" to "mandatory",
                "ANDROID_LOG_SYSTEM_VISIBLE_VERSIONS" to "2.20.0;2.21.2",
                "ANDROID_MOCKPAGE_TYPE" to "radio",
            )
        )
        idle()
        assertEquals("2.22.0", repository.versionFlow.value)
        assertEquals(AppUpdateType.MANDATORY, repository.announcementFlow.value)
        assertEquals(listOf("2.20.0", "2.21.2"), config.logSystemVisibleVersion)
        assertEquals("radio", config.androidMockPageType)
        // An unknown type name such as "later" falls back to NOT_ANNOUNCE.
        assertEquals(AppUpdateType.NOT_ANNOUNCE, FirebaseRemoteConfigRepository.parseAnnouncement("later"))
    }

    @Test
    fun aFactoryResetNamesNewerVersionsAllOrThisUserAndRunsOncePerLaunch() = runBlocking {
        // The installed versionName is set through the shadow package info, giving the version
        // comparisons a base of 2.21.2.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.21.2"
        // The stored fan's uuid "fan-7" is what a user-id entry is matched against.
        component.database.userDao.insert(TeamStats(id = "1", uuid = "fan-7"))
        // LAUNCH_TIME marks the current launch for shouldExecuted.
        preferences.save("LAUNCH_TIME", "16/12/2026 10:00:00")
        // Same, shorter-equal and older versions, an empty token and another user: no reset.
        assertFalse(repository.updateShouldExecute("2.21.2;2.21;1.9.9;;fan-8"))
        assertTrue(repository.updateShouldExecute("2.21.2.1"))
        assertTrue(repository.updateShouldExecute("2.22"))
        // "fan-7" matches the stored user, and "All" matches any user.
        assertTrue(repository.updateShouldExecute("fan-7"))
        assertTrue(repository.updateShouldExecute("All"))
        // This launch has handled it; the next launch with the same value has not.
        assertFalse(repository.shouldExecuted("All"))
        // A different LAUNCH_TIME counts as a new launch, so the same value applies again.
        preferences.save("LAUNCH_TIME", "16/12/2026 11:00:00")
        assertTrue(repository.shouldExecuted("All"))
    }

    /** A user reset (resetUser past the threshold) signs the stored fan out. */
    @Test
    fun aUserResetClearsTheStoredFan() = runBlocking {
        component.database.userDao.insert(TeamStats(id = "1", uuid = "fan-7"))
        repository.clearCredentials()
        // As asserted, getAll returns null once no user is stored.
        assertNull(component.database.userDao.getAll())
    }
}
