/*
 * Refreshes the repository from remote config when an update task completes. On success it writes
 * the same keys as RemoteConfigFetchListener into the repository's flows and session config,
 * though resetCodeFlow and tokenFlow are set first here. It then resolves the factory-reset value
 * on the main dispatcher and publishes that result. On failure it only logs an error, so every
 * flow and config field keeps its previous value.
 */
package app.remoteconfig

import app.remoteconfig.FirebaseRemoteConfigRepository.Companion.parseAnnouncement
import app.remoteconfig.FirebaseRemoteConfigRepository.Companion.remoteConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.AppLogger

internal class RemoteConfigUpdateListener(private val repository: FirebaseRemoteConfigRepository) : OnCompleteListener<Boolean?> {
    override fun onComplete(task: Task<Boolean?>) {
        // Only a successful task reaches the writes below; a failed one leaves all repository
        // state untouched.
        if (task.isSuccessful) {
            task.result
            repository.resetCodeFlow.value = remoteConfig.getValue("ANDROID_GUEST_VERSION").asString()
            repository.tokenFlow.value = remoteConfig.getValue("ANDROID_USER_VERSION").asString()
            repository.isFirstTimeAppFlow.value = remoteConfig.getValue("ANDROID_IS_ACTIVE_MAINTENANCE_MODE").asBoolean()
            repository.versionFlow.value = remoteConfig.getValue("ANDROID_LATEST_APP_VERSION").asString()
            repository.announcementFlow.value = parseAnnouncement(remoteConfig.getValue("ANDROID_UPDATE_TYPE").asString())
            repository.factoryResetTimeFlow.value = remoteConfig.getValue("ANDROID_MAINTENANCE_VERSION_LIMIT").asString()
            repository.languageFlow.value = remoteConfig.getValue("ANDROID_FACTORY_RESET").asString()
            // The value splits on semicolons, so "2.3;2.4" yields ["2.3", "2.4"], and an empty
            // value yields [""].
            repository.appSession.config.logSystemVisibleVersion =
                remoteConfig.getString("ANDROID_LOG_SYSTEM_VISIBLE_VERSIONS").split(";").toMutableList()
            repository.appSession.config.androidMockPageType = remoteConfig.getString("ANDROID_MOCKPAGE_TYPE")
            repository.appSession.config.androidMockPageValue = remoteConfig.getString("ANDROID_MOCKPAGE_VALUE")
            repository.appSession.config
                .androidMockPageVersion = remoteConfig.getString("ANDROID_MOCKPAGE_VERSION")
            repository.appSession.config.androidIsZigActive = remoteConfig.d()
            // The coroutine runs after onComplete returns, so factoryResetResultFlow updates later
            // than the flows set above.
            CoroutineScope(Dispatchers.Main).launch {
                repository.factoryResetResultFlow.value =
                    repository.getFactoryReset(remoteConfig.getValue("ANDROID_FACTORY_RESET").asString())
            }
        } else {
            AppLogger.error("FirebaseRemoteConfig params update failed")
        }
    }
}
