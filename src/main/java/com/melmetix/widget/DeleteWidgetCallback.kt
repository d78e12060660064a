package com.melmetix.widget

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.utils.MelmeTixException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Connects the callback result to a suspended coroutine.
 */
class DeleteWidgetCallback(private val cont: Continuation<Resource>) : Function2<Resource?, String?, Unit> {
    override fun invoke(resource: Resource?, errorMessage: String?) {
        // A resource resumes with its value, and an error message resumes with a
        // MelmeTixException.
        resource?.let {
            cont.resume(it)
        }
        errorMessage?.let {
            cont.resumeWithException(MelmeTixException(it))
        }
    }
}
