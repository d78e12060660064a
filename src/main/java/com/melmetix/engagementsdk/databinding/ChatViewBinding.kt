/*
 * Builds the chat list in code: inflate adds a vertically scrolling RecyclerView to the given
 * parent and uses that parent as the root.
 */
package com.melmetix.engagementsdk.databinding

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The chat's message list. */
class ChatViewBinding(val root: FrameLayout, val chatdisplay: RecyclerView) {
    companion object {
        fun inflate(context: Context, parent: FrameLayout): ChatViewBinding {
            val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
            // The list is attached here, so the caller needs no addView of its own, and each call
            // adds another list.
            parent.addView(list)
            return ChatViewBinding(parent, list)
        }
    }
}
