/*
 * Keeps remote-config state in mutable state flows and uses stored preferences and the local guest
 * and user records to decide when to wipe credentials or preferences and restart the app.
 * Construction registers the XML defaults and attaches listeners that receive this repository. It
 * also stores the current launch time, and on each real-time config update it hands the next
 * config task to a fetch listener. Factory-reset values go through updateShouldExecute, which
 * matches ';'-separated tokens against the user uuid, the installed version name or "all", and
 * persists what shouldExecuted later compares against. resetUser compares stored guest numbers
 * with a threshold and limit and restarts the app through applyDefaults.
 */
package app.remoteconfig

import android.app.Application
import android.content.Context
import app.content.model.UserSession
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.weldaria.maker.R
import app.database.entities.ExternalIdentitiesEntity
import util.FlowUtils
import app.repository.MatchRepository
import app.repository.PlayerRepository
import app.repository.TeamRepository
import app.database.dao.GuestDao
import app.database.dao.UserDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.preferences.DataStorePreferences
import app.logging.AppLogger
import app.mapper3.restartApp
import app.version.AppVersion.getVersionName
import app.login.LoginManager
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Each construction runs the init block, so every instance adds another update listener to the
 * shared FirebaseRemoteConfig singleton and writes LAUNCH_TIME again.
 */
internal class FirebaseRemoteConfigRepository(
    private val dataStorePreferences: DataStorePreferences,
    val application: Application,
    private val context: Context,
    private val userDao: UserDao,
    private val guestLocalDataSource: MatchRepository,
    private val fanLocalDataSource: TeamRepository,
    private val authLocalDataSource: PlayerRepository,
    private val guestDao: GuestDao,
    private val loginManager: LoginManager,
    internal val appSession: UserSession
) {

    /**
     * Each state below pairs a MutableStateFlow with a read-only view made by
     * FlowUtils.asReadOnly; only the mutable side can change the value.
     */
    internal val isFirstTimeAppFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isFirstTimeAppState = FlowUtils.asReadOnly(isFirstTimeAppFlow)

    /**
     * Deletes whatever record each repository loads, skipping a null load, then blanks
     * CODE_TO_GET_TOKEN; resetUser calls this only on its below-threshold branch.
     */
    suspend fun clearCredentials() {
        fanLocalDataSource.load()?.let { fanLocalDataSource.delete(it) }
        authLocalDataSource.load()?.let { authLocalDataSource.delete(it) }
        dataStorePreferences.save("CODE_TO_GET_TOKEN", "")
    }

    /**
     * Drops the whole maker-app database and restores the first-install language, first-run and
     * notification preferences; unlike applyDefaults it saves no guest record and leaves
     * shouldRestart untouched.
     */
    suspend fun deletePreferencesAndDatabase() {
        context.deleteDatabase("maker-app")
        dataStorePreferences.save("LANGUAGE", "")
        dataStorePreferences.saveBoolean("IS_FIRST_TIME_APP", true)
        dataStorePreferences.saveBoolean("SHOW_NOTIFICATIONS", true)
    }

    /**
     * Reads major and minor of the first guest record as ints; an absent guest or non-numeric
     * value gives null, and a null threshold counts as 0.
     */
    suspend fun resetUser(context: Context, threshold: Int?, limit: Int?) {
        val guest = guestDao.getAll().firstOrNull()
        val act = guest?.major?.toString()?.toIntOrNull()
        val id = guest?.minor?.toString()?.toIntOrNull()

        // Both branches run on the main dispatcher, so the credentials load, preference writes and
        // restart all happen there.
        withContext(Dispatchers.Main) {
            // Verificar si el guestk supera el umbral
            if (act == null || act >= (threshold ?: 0)) {
                val credentials = authLocalDataSource.load()
                val hasCredentials = !credentials?.accessToken.isNullOrEmpty()
                // Example: threshold 5, major 7, minor 2, limit 4 and no access token restarts the
                // app; a non-empty token, a null limit or minor at or above limit does nothing.
                if (!hasCredentials && limit != null && id != null && id < limit) {         //limite
                    // applyDefaults stores major = threshold and minor = limit, so if guestDao
                    // then returns that record, the same arguments next time satisfy neither
                    // branch and no repeat restart happens.
                    applyDefaults(this@FirebaseRemoteConfigRepository, threshold, limit)
                    AppLogger.log("FIREBASE REMOTE CONFIG: resetGuest")
                    restartApp(context)
                }
            } else {
                // Reached only when major is below the threshold, for example major 3 with
                // threshold 5; this branch also wipes credentials.
                applyDefaults(this@FirebaseRemoteConfigRepository, threshold, limit)
                clearCredentials()
                AppLogger.log("FIREBASE REMOTE CONFIG: resetUser")
                restartApp(context)
            }
        }
    }

    internal val versionFlow: MutableStateFlow<String> = MutableStateFlow("0")
    private val versionState = FlowUtils.asReadOnly(versionFlow)

    internal val announcementFlow: MutableStateFlow<AppUpdateType?> = MutableStateFlow(AppUpdateType.NOT_ANNOUNCE)
    private val announcementState = FlowUtils.asReadOnly(announcementFlow)

    private val showNotificationsFlow = MutableStateFlow(false)
    private val showNotificationsState = FlowUtils.asReadOnly(showNotificationsFlow)

    private val shouldExecuteFlow = MutableStateFlow(false)
    private val shouldExecuteState = FlowUtils.asReadOnly(shouldExecuteFlow)

    internal val languageFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Nullable, but starts at "0" rather than null.
     */
    internal val factoryResetTimeFlow: MutableStateFlow<String?> = MutableStateFlow("0")
    private val factoryResetTimeState = FlowUtils.asReadOnly(factoryResetTimeFlow)

    internal val tokenFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    private val tokenState = FlowUtils.asReadOnly(tokenFlow)

    private val userCodeState = FlowUtils.asReadOnly(MutableStateFlow<String?>(null))

    internal val resetCodeFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    private val resetCodeState = FlowUtils.asReadOnly(resetCodeFlow)

    /** Whether the last ANDROID_FACTORY_RESET value asked for a reset on this device. */
    internal val factoryResetResultFlow = MutableStateFlow(false)

    /** Evaluates a factory-reset value (see updateShouldExecute) and records it. */
    internal suspend fun getFactoryReset(value: String): Boolean = updateShouldExecute(value)


    // para obtener el Remoteconfig
    fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()


    // true si FACTORY_RESET coincide con el valor y el LAUNCH_TIME no es el guardado en FACTORY_RESET_TIME
    suspend fun shouldExecuted(value: String): Boolean {
        // A missing FACTORY_RESET or LAUNCH_TIME makes the result false. Example: stored
        // FACTORY_RESET "all", value "all", LAUNCH_TIME "T2" and FACTORY_RESET_TIME "T1" give
        // true; equal times give false.
        val factoryReset = dataStorePreferences.load("FACTORY_RESET") as String?
        val factoryResetTime = dataStorePreferences.load("FACTORY_RESET_TIME") as String?
        val launchTime = dataStorePreferences.load("LAUNCH_TIME") as String?

        return !(factoryReset == null) && !(launchTime == null) && factoryReset == value && launchTime != factoryResetTime
    }

    // Evalúa las condiciones separadas por ';' (id, versión o "all") y guarda el valor en FACTORY_RESET
    suspend fun updateShouldExecute(
        value: String
    ) : Boolean {

        // "a;;2.1" splits into "a", "" and "2.1"; a value without ';' yields one token.
        val tokens = value.split(";")
        // Must run before FACTORY_RESET is overwritten below, so it compares value with the
        // previously stored one; the result feeds shouldExecuteFlow, not the return value.
        shouldExecuteFlow.value = shouldExecuted(value)

        var shouldExecute = false
        for (token in tokens) {
            // Order decides the kind: any token with a dot counts as a version before "all" or
            // empty are checked, and everything else is a user id.
            when (when {
                token.contains(".") -> KeyKind.VERSION
                token.equals("all", ignoreCase = true) -> KeyKind.ALL
                token.isEmpty() -> KeyKind.EMPTY
                else -> KeyKind.ID
            }) {
                KeyKind.ID -> {
                    val user = userDao.getAll()
                    // With no user the comparison is against "", which a non-empty ID token never
                    // equals.
                    if (token == (user?.uuid ?: ""))
                        shouldExecute = true
                }
                KeyKind.VERSION -> {
                    val versionName = getVersionName(application)
                    // Each dot-separated part goes through toInt, which throws
                    // NumberFormatException on a non-numeric part in the token or in the installed
                    // version name.
                    val version = token.split(".").map { it.toInt() }
                    val currentVersion = versionName.split(".").map { it.toInt() }
                    var isNewerVersion = false
                    val minSize = minOf(version.size, currentVersion.size)
                    var isHigherOrEqual = false

                    // The first differing part decides. Token "2.1" against installed "2.0.5" is
                    // newer; "1.9" against "2.0" stops without being newer; "2.0" against "2.0.5"
                    // falls through as equal.
                    for (i in 0 until minSize) {
                        when {
                            version[i] > currentVersion[i] -> {
                                isNewerVersion = true
                                isHigherOrEqual = true
                                break
                            }

                            version[i] != currentVersion[i] -> {
                                isHigherOrEqual = true
                                break
                            }
                        }
                    }
                    // Si llegue al final de la lista y todas son iguales, solo es true si version tiene más dígitos
                    if (!isHigherOrEqual && version.size > currentVersion.size) {
                        isNewerVersion = true
                    }

                    if (isNewerVersion)
                        shouldExecute = true
                }
                KeyKind.ALL -> {
                    shouldExecute = true
                }
                KeyKind.EMPTY -> {
                    //nada
                }
            }
        }

        // Saving the current launch time in FACTORY_RESET_TIME makes shouldExecuted false for this
        // value until a later launch writes a different LAUNCH_TIME.
        if (shouldExecute) {
            val launchTime = dataStorePreferences.load("LAUNCH_TIME") as String?
            if (launchTime != null) {
                dataStorePreferences.save("FACTORY_RESET_TIME", launchTime)
            }
        }
        // Saved whether or not any token matched, so the next call compares against this value.
        dataStorePreferences.save("FACTORY_RESET", value)
        return shouldExecute
    }

    // Guarda los valores del invitado, restablece las preferencias y marca el reinicio
    private suspend fun applyDefaults(repo: FirebaseRemoteConfigRepository, threshold: Int?, limit: Int?) {
        // Null threshold or limit is stored as 0; the record is saved through the guest repository
        // reached via repo, not through guestDao.
        val guest = ExternalIdentitiesEntity()
        guest.major = threshold ?: 0
        guest.minor = limit ?: 0
        repo.guestLocalDataSource.save(guest)
        repo.dataStorePreferences.save("LANGUAGE", "")
        repo.dataStorePreferences.saveBoolean("IS_FIRST_TIME_APP", true)
        repo.dataStorePreferences.saveBoolean("SHOW_NOTIFICATIONS", true)
        // Sets shouldRestart on loginManager; resetUser calls restartApp right after applyDefaults
        // returns.
        repo.loginManager.shouldRestart = true
    }

    init {
        // Loads in-app default values from the XML resource.
        getRemoteConfig().setDefaultsAsync(R.xml.remote_config_defaults)
        // The task returned by b() gets a listener that holds this repository.
        getRemoteConfig().b().addOnCompleteListener(RemoteConfigUpdateListener(this))

        // Launched without waiting, so the constructor returns before LAUNCH_TIME is saved; the
        // pattern has one-second resolution, so two launches within one second store the same
        // string.
        CoroutineScope(Dispatchers.Main).launch {
            val now = Calendar.getInstance()
            val currentTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(now.time)
            dataStorePreferences.save("LAUNCH_TIME", currentTime)
        }
        getRemoteConfig().addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Every real-time update starts the task from a() and passes its completion to a
                // fetch listener holding this repository.
                getRemoteConfig().a().addOnCompleteListener(RemoteConfigFetchListener(this@FirebaseRemoteConfigRepository))
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                // Errors are only logged with their code; the listener stays registered.
                AppLogger.log("FirebaseRemoteConfig update error with code: " + error.code, error)
            }
        })
    }

    companion object {
        /** The one remote config instance the listeners read. */
        val remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

        /**
         * Matching is exact and case-sensitive, so "Mandatory" or an empty string maps to
         * NOT_ANNOUNCE, the same value announcementFlow starts with.
         */
        fun parseAnnouncement(announcement: String): AppUpdateType {
            return when (announcement) {
                "mandatory" -> AppUpdateType.MANDATORY
                "optional" -> AppUpdateType.OPTIONAL
                "notAnnounce" -> AppUpdateType.NOT_ANNOUNCE
                else -> AppUpdateType.NOT_ANNOUNCE
            }
        }
    }
}
