/*
 * A Room DAO with no queries declared; AppDatabase returns it.
 */
package com.taldeto.nightcarwash.data.source.local.dao

import androidx.room.Dao

@Dao
interface ServiceDao
