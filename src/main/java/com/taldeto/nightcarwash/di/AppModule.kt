/*
 * Registers app-wide Koin singletons: a private SharedPreferences file, a PreferenceManager built
 * on it, a notification helper, and three services bound to their interfaces so callers inject the
 * interface type.
 */
package com.taldeto.nightcarwash.di

import com.taldeto.nightcarwash.data.source.local.PreferenceManager
import com.taldeto.nightcarwash.service.BookingService
import com.taldeto.nightcarwash.service.BookingServiceImpl
import com.taldeto.nightcarwash.service.LocationService
import com.taldeto.nightcarwash.service.LocationServiceImpl
import com.taldeto.nightcarwash.service.PaymentService
import com.taldeto.nightcarwash.service.PaymentServiceImpl
import com.taldeto.nightcarwash.utils.NotificationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Each single is created once on first request and then shared; every get() resolves by the
 * constructor parameter's type.
 */
val appModule = module {
    // Shared Preferences
    single { androidContext().getSharedPreferences("night_car_wash_prefs", android.content.Context.MODE_PRIVATE) }
    
    // Preference Manager
    single { PreferenceManager(get()) }
    
    // Notification Helper
    single { NotificationHelper(androidContext()) }
    
    // Services
    single<BookingService> { BookingServiceImpl(get()) }
    single<LocationService> { LocationServiceImpl(androidContext()) }
    // If the type asked for by get() here is not registered in any loaded module, Koin fails when
    // this service is first requested.
    single<PaymentService> { PaymentServiceImpl(androidContext(), get()) }
}
