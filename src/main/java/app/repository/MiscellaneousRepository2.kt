package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import config.RepositoryConfig

/**
 * Repository holding the miscellaneous remote API.
 */
public class MiscellaneousRepository2(config: RepositoryConfig, public val miscellaneousApi: MsMiscellaneousApi) :
    AnalyticsBridge(config)
