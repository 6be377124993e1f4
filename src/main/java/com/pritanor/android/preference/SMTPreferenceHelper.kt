/*
 * Wraps one app-private SharedPreferences file with typed getters and setters.
 * getAppPreferenceInstance picks the file by the given name, or "smt_preferences" when the name is
 * null.
 */
package com.pritanor.android.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's key-value store on SharedPreferences. A missing key reads as the given default: "",
 * false, 0 or 0L when none is given.
 */
class SMTPreferenceHelper private constructor(private val preferences: SharedPreferences) {

    companion object {
        private const val defaultName = "smt_preferences"

        /**
         * Makes a new wrapper on each call, but every wrapper for the same name reads and writes
         * the same file, since Android shares one SharedPreferences per name.
         */
        fun getAppPreferenceInstance(context: Context, name: String?): SMTPreferenceHelper =
            SMTPreferenceHelper(context.getSharedPreferences(name ?: defaultName, Context.MODE_PRIVATE))
    }

    /**
     * The elvis covers a null result: setString with null removes the key, so the value reads back
     * as the default.
     */
    fun getString(key: String, default: String = ""): String = preferences.getString(key, default) ?: default
    /**
     * apply() returns at once and saves to disk in the background; getters see the new value
     * immediately.
     */
    fun setString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
    fun getBoolean(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)
    fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    fun getInt(key: String, default: Int = 0): Int = preferences.getInt(key, default)
    fun setInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    fun getLong(key: String, default: Long = 0L): Long = preferences.getLong(key, default)
    fun setLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
}
