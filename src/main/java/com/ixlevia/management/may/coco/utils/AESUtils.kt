package com.ixlevia.management.may.coco.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The heartbeat key: AES/ECB/PKCS5Padding with the shared key below, sent as Base64.
 */
object AESUtils {
    private const val KEY = "ez-money-heart16"

    fun encrypt(plain: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // Cipher.init throws InvalidKeyException unless the key bytes are 16, 24 or 32 long.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"))
        // NO_WRAP keeps the Base64 on one line, with no newlines.
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }
}
