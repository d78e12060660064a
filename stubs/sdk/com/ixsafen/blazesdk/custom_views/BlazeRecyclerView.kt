// Stands in for the stories SDK's widget list (com.ixsafen.blazesdk, not served here): a list that
// ignores taps for a moment after one opened a player.
package com.ixsafen.blazesdk.custom_views

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class BlazeRecyclerView(context: Context) : RecyclerView(context) {
    private var blockedUntil = 0L

    fun preventDoubleClick() {
        blockedUntil = SystemClock.uptimeMillis() + 1000L
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean =
        SystemClock.uptimeMillis() < blockedUntil || super.onInterceptTouchEvent(e)
}
