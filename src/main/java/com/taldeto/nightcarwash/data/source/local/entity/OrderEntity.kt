/*
 * Defines the Room row kept in the orders table: one immutable record per order, keyed by its
 * string id, holding references, schedule, pricing, payment and review fields.
 */
package com.taldeto.nightcarwash.data.source.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.taldeto.nightcarwash.data.model.Location
import java.util.Date

/**
 * Room has no built-in column type for Date, Location or List<String>, so storing this entity
 * needs type converters registered on the database.
 */
@Entity(tableName = "orders")
data class OrderEntity(
    @PrimaryKey val id: String,
    val userId: String,
    val carId: String,
    val serviceId: String,
    val washerId: String?,
    val scheduledTime: Date,
    val location: Location,
    val status: String,
    val price: Double,
    val discountAmount: Double,
    val finalPrice: Double,
    val paymentMethod: String?,
    val paymentStatus: String,
    val paymentTime: Date?,
    val notes: String?,
    val rating: Float?,
    val review: String?,
    val reviewTime: Date?,
    val promotionId: String?,
    val completionPhotos: List<String>?,
    val cancellationReason: String?,
    val createdAt: Date,
    val updatedAt: Date
)
