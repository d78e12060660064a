/*
 * Builds the rank bar in code: inflate makes a LinearLayout holding one TextView for the rank
 * value and returns both.
 */
package com.melmetix.engagementsdk.databinding

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** The bar above a chat that shows the user's rank. */
class ChatUserProfileBarBinding(val root: LinearLayout, val rankValue: TextView) {
    companion object {
        /**
         * Unlike ChatViewBinding, the root is attached to no parent, so the caller must add it.
         */
        fun inflate(context: Context): ChatUserProfileBarBinding {
            val rank = TextView(context)
            val root = LinearLayout(context).apply { addView(rank) }
            return ChatUserProfileBarBinding(root, rank)
        }
    }
}
