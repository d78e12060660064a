package com.weldaria.maker.ui.onetrust

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.onetrust.OTBannerSingletons

/**
 * The ads consent preferences screen the More menu opens: the consent screen's scaffold with its
 * "ads consents" top bar. Leaving it closes it.
 */
class OTBannerPreferencesActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OTBannerSingletons.scaffoldLambda()
        }
    }
}
