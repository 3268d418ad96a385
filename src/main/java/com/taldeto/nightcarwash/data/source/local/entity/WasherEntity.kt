/*
 * Room row for one washer in the washers table, holding profile details, rating and order
 * counters, online and availability flags, last known location and verification results.
 */
package com.taldeto.nightcarwash.data.source.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.taldeto.nightcarwash.data.model.Location
import java.util.Date

/**
 * Room can store the Location, Date and List<String> fields only through registered type
 * converters; currentLocation and lastLocationUpdate are nullable, so a washer with no known
 * position is stored with nulls.
 */
@Entity(tableName = "washers")
data class WasherEntity(
    @PrimaryKey val id: String,
    val name: String,
    val phoneNumber: String,
    val email: String?,
    val avatarUrl: String?,
    val bio: String?,
    val rating: Float,
    val reviewCount: Int,
    val completedOrderCount: Int,
    val isOnline: Boolean,
    val isAvailable: Boolean,
    val currentLocation: Location?,
    val lastLocationUpdate: Date?,
    val servicesOffered: List<String>,
    val workingHours: String,
    val verificationStatus: String,
    val idCardVerified: Boolean,
    val backgroundCheckPassed: Boolean,
    val createdAt: Date,
    val updatedAt: Date
)
