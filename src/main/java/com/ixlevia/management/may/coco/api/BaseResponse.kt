package com.ixlevia.management.may.coco.api

/**
 * The envelope of every reply: {code, msg, data}. A fresh one (code 0, no data) stands for a
 * transport error.
 */
class BaseResponse<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: T? = null
)
