/*
 * Room row for one car-wash service offering, with its price, duration in minutes, feature list
 * and the car types it is available for.
 */
package com.taldeto.nightcarwash.data.source.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The string id is the primary key, so only one row per id can exist in the services table.
 */
@Entity(tableName = "services")
data class ServiceEntity(
    @PrimaryKey val id: String,
    val name: String,
    val description: String,
    val type: String,
    val price: Double,
    val durationMinutes: Int,
    val imageUrl: String?,
    val features: List<String>,
    val isPopular: Boolean,
    val availableForCarTypes: List<String>,
    val isActive: Boolean,
    val createdAt: Date,
    val updatedAt: Date
)
