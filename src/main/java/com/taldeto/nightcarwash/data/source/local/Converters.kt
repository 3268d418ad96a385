/*
 * Room calls these pairs in both directions, storing a Date as a Long and a string list or a
 * Location as a JSON string. Every converter passes null through as null, and one Gson instance
 * does all the JSON work.
 */
package com.taldeto.nightcarwash.data.source.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taldeto.nightcarwash.data.model.Location
import java.util.Date

/**
 * Room column types for the entities: a Date as epoch milliseconds, a list and a Location as JSON.
 */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(millis: Long?): Date? = millis?.let { Date(it) }

    @TypeConverter
    fun fromList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    /**
     * The anonymous TypeToken keeps the element type String, which a plain List class would lose
     * to erasure.
     */
    @TypeConverter
    fun toList(json: String?): List<String>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun fromLocation(location: Location?): String? = location?.let { gson.toJson(it) }

    @TypeConverter
    fun toLocation(json: String?): Location? = json?.let { gson.fromJson(it, Location::class.java) }
}
