/*
 * Builds a check that the chat list's first visible position equals the given index; any layout
 * manager other than LinearLayoutManager makes the cast throw.
 */
package com.melmetix.engagementsdk.chat

import androidx.recyclerview.widget.LinearLayoutManager

internal typealias FirstVisibleItemCheck = (Int) -> Boolean

@Suppress("FunctionName")
internal fun FirstVisibleItemCheck(view: ChatView): FirstVisibleItemCheck = {
    view.binding.chatdisplay.layoutManager.let { it as LinearLayoutManager }.findFirstVisibleItemPosition() == (it)
}
