package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.stickerKeyboard.Sticker

/** State of a chat view: the stickers its messages may name. */
internal class ChatViewModel(private val stickers: List<Sticker> = emptyList()) {
    /** The sticker of [shortcode]; an unknown one shows as its own text. */
    fun getSticker(shortcode: String): Sticker =
        stickers.firstOrNull { it.shortcode == shortcode } ?: Sticker(shortcode, "")
}
