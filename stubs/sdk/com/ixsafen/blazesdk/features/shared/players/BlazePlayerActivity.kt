// Stands in for the stories SDK's players (com.ixsafen.blazesdk, not served here): the players are
// renderers and are not rebuilt; this screen shows the opened story's or moment's title and its
// pages, with a button that closes it, and tells the widget's delegate when it is dismissed.
package com.ixsafen.blazesdk.features.shared.players

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

abstract class BlazePlayerActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pages = intent.getStringArrayExtra(PAGES).orEmpty()
        setContent {
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Text(intent.getStringExtra(TITLE).orEmpty())
                pages.forEachIndexed { i, page -> Text("${i + 1}/${pages.size} $page") }
                Button(onClick = ::finish) { Text("Close") }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) intent.getStringExtra(WIDGET_ID)?.let { sources.remove(it)?.invoke() }
    }

    companion object {
        const val WIDGET_ID = "blaze.widgetId"
        const val TITLE = "blaze.title"
        const val PAGES = "blaze.pages"

        /** What each open widget's player tells on dismissal, by widget id. */
        internal val sources = mutableMapOf<String, () -> Unit>()
    }
}
