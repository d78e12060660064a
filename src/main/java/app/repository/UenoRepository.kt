/*
 * Holds the Ueno API, a DataStorePreferences instance and a TeamRepository cache as public fields,
 * for callers such as GetUserUenoCoroutine.
 */
package app.repository

import app.preferences.DataStorePreferences
import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsUenoApi
import config.RepositoryConfig

class UenoRepository (
    config: RepositoryConfig,
    public val api: MsUenoApi,
    public val mapper: DataStorePreferences,
    public val cache: TeamRepository
) : AnalyticsBridge(config)
