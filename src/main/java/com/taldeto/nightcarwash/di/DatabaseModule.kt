/*
 * Builds one Room database through Koin and exposes each of its five DAOs as a singleton. Every
 * DAO definition resolves the same AppDatabase instance, so all DAOs work on one database.
 */
package com.taldeto.nightcarwash.di

import androidx.room.Room
import com.taldeto.nightcarwash.data.source.local.AppDatabase
import com.taldeto.nightcarwash.data.source.local.dao.CarDao
import com.taldeto.nightcarwash.data.source.local.dao.OrderDao
import com.taldeto.nightcarwash.data.source.local.dao.PromotionDao
import com.taldeto.nightcarwash.data.source.local.dao.ServiceDao
import com.taldeto.nightcarwash.data.source.local.dao.WasherDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {
    // AppDatabase を生成
    single {
        // Koin builds this database only when something first resolves it, using the application
        // context so it outlives any single screen.
        Room.databaseBuilder(
            androidContext(),                // アプリのコンテキスト
            AppDatabase::class.java,         // データベースクラス
            "night_car_wash_database"        // データベース名
        )
            .fallbackToDestructiveMigration() // マイグレーションが無い場合はテーブル破棄
            .build()
    }

    // 各 Dao を生成
    single<CarDao> { get<AppDatabase>().carDao() }
    // Each DAO is taken from the database once and then reused for every injection.
    single<OrderDao> { get<AppDatabase>().orderDao() }
    single<PromotionDao> { get<AppDatabase>().promotionDao() }
    single<ServiceDao> { get<AppDatabase>().serviceDao() }
    single<WasherDao> { get<AppDatabase>().washerDao() }
}
