/*
 * Gson type token that carries ReactionSpace as the deserialization target type.
 */
package com.melmetix.engagementsdk.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.ReactionSpace

internal class ReactionSpaceTypeToken : TypeToken<ReactionSpace>() {}
