package tracking

import app.preferences.DataStorePreferences

/**
 * The fan's stored tracking choices. ViewModelFactoryModule hands it to the onboarding view model;
 * no call is made on it in this build yet.
 */
class TrackingPreferences(val preferences: DataStorePreferences)
