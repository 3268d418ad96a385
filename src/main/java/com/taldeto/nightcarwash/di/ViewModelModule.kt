/*
 * Registers the app's screen ViewModels with Koin, so each is built on request with its
 * repositories, services and helpers resolved by type through get(). A definition's block runs
 * only when a screen asks for that ViewModel, so an unresolvable dependency fails then, not at
 * startup.
 */
package com.taldeto.nightcarwash.di

import com.taldeto.nightcarwash.ui.booking.BookingViewModel
import com.taldeto.nightcarwash.ui.car.CarManagementViewModel
import com.taldeto.nightcarwash.ui.home.HomeViewModel
import com.taldeto.nightcarwash.ui.order.OrderDetailViewModel
import com.taldeto.nightcarwash.ui.order.OrdersViewModel
import com.taldeto.nightcarwash.ui.payment.PaymentViewModel
import com.taldeto.nightcarwash.ui.profile.ProfileViewModel
import com.taldeto.nightcarwash.ui.promotion.PromotionsViewModel
import com.taldeto.nightcarwash.ui.washer.WasherDetailViewModel
import com.taldeto.nightcarwash.ui.washer.WashersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Named arguments tie each get() to a constructor parameter, so reordering parameters is harmless,
 * but renaming one requires updating it here.
 */
val viewModelModule = module {
    viewModel { 
        HomeViewModel(
            orderRepository = get(),
            serviceRepository = get(),
            promotionRepository = get()
        ) 
    }
    // Adding a constructor parameter to BookingViewModel needs a matching get() here.
    viewModel { 
        BookingViewModel(
            carRepository = get(),
            serviceRepository = get(),
            orderRepository = get(),
            bookingService = get()
        ) 
    }
    viewModel { OrdersViewModel(orderRepository = get()) }
    // notificationHelper is also requested by WasherDetailViewModel below.
    viewModel { OrderDetailViewModel(orderRepository = get(), notificationHelper = get()) }
    viewModel { ProfileViewModel(userRepository = get()) }
    viewModel { CarManagementViewModel(carRepository = get()) }
    viewModel { PromotionsViewModel(promotionRepository = get()) }
    viewModel { WashersViewModel(washerRepository = get()) }
    viewModel { WasherDetailViewModel(washerRepository = get(), notificationHelper = get()) }
    viewModel { PaymentViewModel(paymentService = get()) }
}
