package com.melmetix.common

import com.melmetix.engagementsdk.AnalyticsService

/** The engagement SDK's entry point. */
interface IMelmeTixKotlin {
    var analyticService: AnalyticsService
    fun close()
}
