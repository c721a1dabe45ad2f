/*
 * Stores simple key-value settings in one private SharedPreferences file named after the package.
 * init must run before any other call, because every accessor reads the lateinit prefs field. Each
 * write goes through the KTX edit block, which applies the change asynchronously.
 */
package com.quiz.dmquizzy.common

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

object AppPrefs {

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    fun putString(key: String, value: String?) {
        prefs.edit { putString(key, value) }
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit { putBoolean(key, value) }
    }

    fun putLong(key: String, value: Long) {
        prefs.edit { putLong(key, value) }
    }

    /**
     * Missing keys read as null, false or 0. So a stored false or 0 cannot be told apart from a
     * key that was never written.
     */
    fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    fun getBoolean(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }

    fun getLong(key: String): Long {
        return prefs.getLong(key, 0)
    }

    fun remove(key: String) {
        prefs.edit { remove(key) }
    }

    fun clear() {
        prefs.edit { clear() }
    }
}
