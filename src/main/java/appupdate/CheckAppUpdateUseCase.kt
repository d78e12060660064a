package appupdate

import app.remoteconfig.FirebaseRemoteConfigRepository

/**
 * Whether an app update is announced: the remote config's latest version and update type, which the
 * repository reads when it is built. ViewModelFactoryModule hands it to the version control view
 * model; no call is made on it in this build yet.
 */
internal class CheckAppUpdateUseCase(val remoteConfig: FirebaseRemoteConfigRepository)
