// Stand-in for drake Serialize's serialLazy delegate (com.github.liangjingkanji:Serialize): the
// property's value is kept as JSON in MMKV, under the property's name, in the store that the owning
// class's @SerializeConfig names (else the default store); the default answers until a value is set.
package com.drake.serialize.serialize

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

inline fun <reified V> serialLazy(default: V): ReadWriteProperty<Any, V> = SerialDelegate(default, V::class.java)

class SerialDelegate<V>(private val default: V, private val type: Class<V>) : ReadWriteProperty<Any, V> {

    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        val json = store(thisRef).decodeString(property.name, null) ?: return default
        return Gson().fromJson(json, type)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        store(thisRef).encode(property.name, Gson().toJson(value))
    }

    private fun store(thisRef: Any): MMKV =
        thisRef.javaClass.getAnnotation(SerializeConfig::class.java)?.let { MMKV.mmkvWithID(it.mmapID) }
            ?: MMKV.defaultMMKV()
}
