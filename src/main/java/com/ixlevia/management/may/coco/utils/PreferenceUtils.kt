/*
 * Saves and reads a username and a password as strings in one private SharedPreferences file,
 * under fixed keys.
 */
package com.ixlevia.management.may.coco.utils

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtils {

    private const val PREF_NAME = "my_app_prefs"
    private const val KEY_USERNAME = "key_username"
    private const val KEY_PASSWORD = "key_password"

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun saveUsername(context: Context, username: String) {
        val editor = getPreferences(context).edit()
        editor.putString(KEY_USERNAME, username)
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply()
    }

    fun getUsername(context: Context): String? {
        // Returns null if no username was saved or after clear.
        return getPreferences(context).getString(KEY_USERNAME, null)
    }

    fun savePassword(context: Context, password: String) {
        val editor = getPreferences(context).edit()
        editor.putString(KEY_PASSWORD, password)
        editor.apply()
    }

    fun getPassword(context: Context): String? {
        return getPreferences(context).getString(KEY_PASSWORD, null)
    }

    fun clear(context: Context) {
        val editor = getPreferences(context).edit()
        // Clears every entry in this preferences file, not only the two keys used here.
        editor.clear()
        editor.apply()
    }
}
