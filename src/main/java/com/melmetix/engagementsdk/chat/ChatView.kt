/*
 * Hosts the chat's message list: constructing the view inflates ChatViewBinding, which adds a
 * RecyclerView as a child of this view.
 */
package com.melmetix.engagementsdk.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.melmetix.engagementsdk.databinding.ChatViewBinding
import com.melmetix.engagementsdk.publicapis.ErrorDelegate

/** The view that shows a chat room's messages. */
class ChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Built in the constructor, so the list exists as soon as the view does.
     */
    internal val binding: ChatViewBinding = ChatViewBinding.inflate(context, this)
    var errorDelegate: ErrorDelegate? = null
}
