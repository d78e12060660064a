package storage

import app.preferences.DataStorePreferences

/**
 * The menu choices kept on the device. ViewModelFactoryModule hands it to the onboarding view model;
 * no call is made on it in this build yet.
 */
class MenuStore(val preferences: DataStorePreferences)
