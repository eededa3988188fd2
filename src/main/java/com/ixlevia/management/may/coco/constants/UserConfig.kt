/*
 * Keeps user settings as properties delegated to serialLazy, which stores them in the storage
 * instance named by the annotation.
 */
package com.ixlevia.management.may.coco.constants

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serialLazy

@SerializeConfig(mmapID = "user_config")
object UserConfig {
    /**
     * The argument to serialLazy is the value returned while nothing has been stored yet.
     */
    var token: String by serialLazy("6cad0ff06f5a214b9cfdf2a4a7c432339")
    var isLogin: Boolean by serialLazy(false)
}
