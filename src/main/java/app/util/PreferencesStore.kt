package app.util

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import evbetra.app.speakerlouder90.models.CustomSound

class PreferencesStore(context: ContextWrapper) {

    //Shared preferences
    val preferences: SharedPreferences = context.getSharedPreferences(
        "app_session",
        Context.MODE_PRIVATE
    )

    // Reads a boolean value
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    // Saves a boolean value
    fun putBoolean2(key: String, value: Boolean) {
        // apply writes to disk in the background, and later reads see the new value at once.
        preferences.edit().putBoolean(key, value).apply()
    }

    // The same preferences, under the name some callers use
    val sharedPreferences: SharedPreferences
        get() = preferences

    fun putBoolean(key: String, value: Boolean) = putBoolean2(key, value)

    fun putInt(key: String, value: Int) = putInt2(key, value)

    // Reads an int value
    fun getInt(key: String, defaultValue: Int): Int =
        preferences.getInt(key, defaultValue)

    // Saves an int value
    fun putInt2(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    // Stores the custom sounds as a list of JSON strings
    fun saveCustomSounds(objArray: ArrayList<CustomSound>) {
        val gson = Gson()
        val stringArray1 = ArrayList<String>()
        for (`object` in objArray) {
            stringArray1.add(gson.toJson(`object`))
        }
        // Elements are joined with a fixed separator, so JSON containing it would load back as
        // broken entries.
        putStringList("saved_custom_eq_list_", stringArray1)
    }

    // Reads the custom sounds back from their JSON strings
    fun loadCustomSounds(): ArrayList<CustomSound> {
        val gson = Gson()
        // An absent or empty stored list loads as an empty list.
        val listCS2 = getStringList("saved_custom_eq_list_")
        val listCS1 = ArrayList<CustomSound>()
        for (i in listCS2.indices) {
            val cs = gson.fromJson(listCS2[i], CustomSound::class.java)
            listCS1.add(cs)
        }
        return listCS1
    }

    // Function to read string to a list of strings
    fun getStringList(key: String): ArrayList<String> {
        // An absent key reads as "", which TextUtils.split turns into an empty array. A list
        // holding one empty string therefore comes back empty.
        return ArrayList(
            listOf(*TextUtils.split(
                preferences.getString(
                    key,
                    ""
                ), "\u201A‗\u201A"
            ))
        )
    }

    // Function to write list of strings to preferences
    fun putStringList(key: String, stringList: ArrayList<String>) {
        val myStringList = stringList.toTypedArray()
        // A string containing the separator would split into several entries on read.
        preferences.edit().putString(key, TextUtils.join("\u201A‗\u201A", myStringList)).apply()
    }
}
