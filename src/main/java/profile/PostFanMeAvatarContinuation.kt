/*
 * Uploads a bitmap as the user's avatar by JPEG-encoding it in memory, wrapping the bytes as an
 * "avatar" multipart part, and sending it on the IO dispatcher. It then publishes the result in
 * avatarState and refreshes via updateFanAvatar.
 */
package profile

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

private fun ProfileViewModel.postFanMeAvatar(avatarBitmap: Bitmap) {
    viewModelScope.launch {
        avatarState.value = ProfileViewModel.AvatarState(isLoading = true)
        val stream = ByteArrayOutputStream()
        // Compression at quality 80 runs on viewModelScope's dispatcher; only the upload call is
        // moved to IO.
        avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        val byteArray = stream.toByteArray()
        val requestFile = byteArray.toRequestBody("image/*".toMediaType(), 0, byteArray.size)
        val multipartBody = MultipartBody.Part.createFormData(
            "avatar",
            "user.jpeg",
            requestFile
        )

        val postResult = withContext(Dispatchers.IO) {
            authRepository.uploadAvatar(multipartBody)
        }

        avatarState.value = ProfileViewModel.AvatarState(result = postResult)

        // Starts as a separate coroutine after avatarState is set, whatever the upload result was.
        viewModelScope.launch {
            updateFanAvatar()
        }
    }
}
