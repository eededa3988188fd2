package com.ixlevia.management.may.coco.utils

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object UploadUtil {
    /** The file at [path] as part [name], and the task number as part "no". */
    fun imgBodySingle(path: String, name: String, no: String): List<MultipartBody.Part> {
        // The file is only read when the request is written, so a missing file fails at send time.
        // The type is image/jpg whatever the file.
        val file = File(path)
        return listOf(
            MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/jpg".toMediaType())),
            MultipartBody.Part.createFormData("no", no)
        )
    }
}
