package com.taldeto.nightcarwash.data.source.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Entity representing a promotion in the local database
 */
@Entity(tableName = "promotions")
data class PromotionEntity(
    @PrimaryKey val id: String,
    val code: String,
    val title: String,
    val description: String,
    val discountType: String,
    val discountValue: Double,
    val minOrderAmount: Double?,
    val maxDiscountAmount: Double?,
    val startDate: Date,
    val endDate: Date,
    val usageLimit: Int?,
    val remainingUses: Int?,
    val isActive: Boolean,
    val imageUrl: String?,
    val termsAndConditions: String?,
    val createdAt: Date,
    val updatedAt: Date
)
