/*
 * Builds a JSON RequestBody of the kind CommonApi's POST methods take. A caller-supplied lambda
 * first fills a map, then a fixed set of app and device fields is written into the same map, and
 * the map is serialized as UTF-8 JSON. The object holds no state, so every call queries all device
 * properties again.
 */
package com.ixlevia.management.may.coco.api

import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.utils.DevicePropertiesUtils
import com.ixlevia.management.may.coco.utils.VerifyDevice

import org.json.JSONException
import org.json.JSONObject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object HttpUtils {
    /**
     *返回请求实体
     */
    fun getRequestBody(call: (hashMap: HashMap<String, Any>) -> Unit): RequestBody {
        val map = HashMap<String, Any>()
        // Caller fields first; the common fields below overwrite any with the same key
        call(map)
        val hashMap = map.apply {
            this["channel"] = App.getChannel()
            this["version"] = App.getVersionName()
            this["versionCode"] = App.getVersionCode()
            this["randomUUID"] = App.instance.randomUUID
            this["gaid"] = App.getGAID()
            this["is_vpn"] = VerifyDevice.isVpn()
            this["deviceId"] = App.getAndroidID()
            // Keys set twice keep the later value: randomUUID, gaid and deviceId get the same call
            // again, but is_vpn ends up holding isUsingVpnOrProxy() rather than isVpn().
            this["randomUUID"] = App.instance.randomUUID
            this["gaid"] = App.getGAID()
            this["is_vpn"] = VerifyDevice.isUsingVpnOrProxy()
            this["is_developer"] = DevicePropertiesUtils.isDeveloper(App.instance)
            this["deviceId"] = App.getAndroidID()
            this["android"] = App.getAndroidID()
            this["app_total"] = DevicePropertiesUtils.packageCount(App.instance)
            this["system_app_total"] = DevicePropertiesUtils.sysAppCount(App.instance)
            this["disk"] = DevicePropertiesUtils.getDiskSize()
            this["is_root"] = DevicePropertiesUtils.isRoot()
            this["boot_time"] = DevicePropertiesUtils.getUptime()
            this["last_boot_time"] = DevicePropertiesUtils.getBootTime()
            // This key receives the same getBootTime() value as last_boot_time.
            this["booting_time"] = DevicePropertiesUtils.getBootTime()
            this["system_first_install_time"] = DevicePropertiesUtils.getFirstInstallTime()
        }

        val json = JSONObject()
        // A value org.json rejects, such as a non-finite Double, is logged and left out while the
        // rest is still sent. HashMap order is unspecified, so key order in the JSON varies.
        hashMap.forEach { (key, value) ->
            try { json.put(key, value) } catch (e: JSONException) {  e.printStackTrace() }
        }
        val JSON = "application/json; charset=utf-8".toMediaType()
        return json.toString().toRequestBody(JSON)

    }
}
