package com.taldeto.nightcarwash.di

import com.taldeto.nightcarwash.data.source.local.PreferenceManager
import com.taldeto.nightcarwash.data.source.remote.ApiService
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Where the API is: by default the API stand-in (stubs/) on this machine.
 */
const val API_BASE_URL = "http://127.0.0.1:18080/"

/**
 * Every request carries the stored token as a bearer Authorization header when there is one.
 */
val networkModule = module {
    single {
        // PreferenceManager must be declared in a module loaded alongside this one, or building
        // the client fails.
        val prefs = get<PreferenceManager>()
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = prefs.userToken
                // Without a token the request goes out unchanged, with no empty Bearer header.
                val request = if (token == null) chain.request() else
                    chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                chain.proceed(request)
            }
            .build()
    }
    single {
        Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    single<ApiService> { get<Retrofit>().create(ApiService::class.java) }
}
