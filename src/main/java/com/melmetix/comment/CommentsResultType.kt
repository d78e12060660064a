/*
 * Captures the full generic type PaginationResponse<Comment> so that Gson can deserialize it
 * despite type erasure.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.Comment
import com.melmetix.utils.PaginationResponse

internal class CommentsResultType : TypeToken<PaginationResponse<Comment>>()
