/*
 * Keeps the full generic type of a comment-report page, so Gson can deserialize it even though the
 * type argument is erased at runtime.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentReport
import com.melmetix.utils.PaginationResponse

internal class CommentReportsPaginationType : TypeToken<PaginationResponse<CommentReport>>()
