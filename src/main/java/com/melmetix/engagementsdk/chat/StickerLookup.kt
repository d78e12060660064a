/*
 * Exposes the view model's sticker lookup as a plain function from a string to a Sticker.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.stickerKeyboard.Sticker

private typealias StickerLookup = (String) -> Sticker

@Suppress("FunctionName")
private fun StickerLookup(viewModel: ChatViewModel): StickerLookup = viewModel::getSticker
