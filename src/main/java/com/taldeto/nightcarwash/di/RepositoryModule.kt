/*
 * Binds each repository interface to its implementation in a Koin module, so callers ask for the
 * interface and share one instance. Each `get()` is resolved by the constructor's parameter type
 * when that instance is first created, and a missing definition fails only then.
 */
package com.taldeto.nightcarwash.di

import com.taldeto.nightcarwash.data.repository.CarRepository
import com.taldeto.nightcarwash.data.repository.CarRepositoryImpl
import com.taldeto.nightcarwash.data.repository.OrderRepository
import com.taldeto.nightcarwash.data.repository.OrderRepositoryImpl
import com.taldeto.nightcarwash.data.repository.PromotionRepository
import com.taldeto.nightcarwash.data.repository.PromotionRepositoryImpl
import com.taldeto.nightcarwash.data.repository.ServiceRepository
import com.taldeto.nightcarwash.data.repository.ServiceRepositoryImpl
import com.taldeto.nightcarwash.data.repository.UserRepository
import com.taldeto.nightcarwash.data.repository.UserRepositoryImpl
import com.taldeto.nightcarwash.data.repository.WasherRepository
import com.taldeto.nightcarwash.data.repository.WasherRepositoryImpl
import com.taldeto.nightcarwash.data.source.local.PreferenceManager
import org.koin.dsl.module

val repositoryModule = module {
    // The second argument names `PreferenceManager` explicitly, while the first is resolved from
    // the type the constructor expects.
    single<UserRepository> { UserRepositoryImpl(get(), get<PreferenceManager>()) }
    single<ServiceRepository> { ServiceRepositoryImpl(get()) }
    single<CarRepository> { CarRepositoryImpl(get()) }
    single<OrderRepository> { OrderRepositoryImpl(get()) }
    single<PromotionRepository> { PromotionRepositoryImpl(get()) }
    single<WasherRepository> { WasherRepositoryImpl(get()) }
}
