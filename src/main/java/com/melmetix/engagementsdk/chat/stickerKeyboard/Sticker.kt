package com.melmetix.engagementsdk.chat.stickerKeyboard

/** An image a chat message can name by its shortcode. */
data class Sticker(val shortcode: String, val file: String)
