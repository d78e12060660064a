package notifications

import app.preferences.DataStorePreferences

/**
 * The device's push token. ViewModelFactoryModule hands it, over its repository, to the view model
 * that needs it; no call is made on it in this build yet.
 */
class GetPushTokenUseCase(val repository: DataStorePreferences)
