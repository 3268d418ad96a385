/*
 * Retrofit builds the implementation of these endpoints from the annotations. Every call suspends
 * and returns the raw Response, so an HTTP error status arrives as an unsuccessful Response rather
 * than as a thrown exception. Paths have no leading slash, so they resolve under the base URL's
 * path instead of the host root. Bodies are written as JSON by the converter that the Retrofit
 * instance is built with.
 */
package com.taldeto.nightcarwash.data.source.remote

import com.taldeto.nightcarwash.data.source.remote.dto.ApplyPromotionRequest
import com.taldeto.nightcarwash.data.source.remote.dto.ApplyPromotionResponse
import com.taldeto.nightcarwash.data.source.remote.dto.AuthResponse
import com.taldeto.nightcarwash.data.source.remote.dto.CarCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.CarDto
import com.taldeto.nightcarwash.data.source.remote.dto.CarUpdateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.LoginRequest
import com.taldeto.nightcarwash.data.source.remote.dto.OrderCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.OrderDto
import com.taldeto.nightcarwash.data.source.remote.dto.OrderUpdateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.PaymentCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.PromotionDto
import com.taldeto.nightcarwash.data.source.remote.dto.RegisterRequest
import com.taldeto.nightcarwash.data.source.remote.dto.ServiceDto
import com.taldeto.nightcarwash.data.source.remote.dto.UserDto
import com.taldeto.nightcarwash.data.source.remote.dto.UserUpdateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.WasherDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's REST API. A null query parameter is left out of the request, so it filters nothing.
 */
interface ApiService {
    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<AuthResponse>

    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<AuthResponse>

    /**
     * No user id is sent; the only per-user part of the request is the bearer header that the
     * OkHttp interceptor adds when a token is stored.
     */
    @GET("users/me")
    suspend fun getCurrentUser(): Response<UserDto>

    @PUT("users/me")
    suspend fun updateUser(@Body request: UserUpdateRequest): Response<UserDto>

    @GET("cars")
    suspend fun getCars(): Response<List<CarDto>>

    /**
     * The id is URL-encoded into the path segment.
     */
    @GET("cars/{carId}")
    suspend fun getCar(@Path("carId") carId: String): Response<CarDto>

    @POST("cars")
    suspend fun createCar(@Body request: CarCreateRequest): Response<CarDto>

    /**
     * With a default Gson, null fields are not written, so CarUpdateRequest(color = "red") goes
     * out as {"color":"red"} and the other fields are left as they are.
     */
    @PUT("cars/{carId}")
    suspend fun updateCar(@Path("carId") carId: String, @Body request: CarUpdateRequest): Response<CarDto>

    /**
     * Unit makes Retrofit discard the response body, so success is told only by the status code.
     */
    @DELETE("cars/{carId}")
    suspend fun deleteCar(@Path("carId") carId: String): Response<Unit>

    /**
     * Retrofit URL-encodes the status value, so a value holding spaces or & stays one parameter.
     */
    @GET("orders")
    suspend fun getOrders(@Query("status") status: String?): Response<List<OrderDto>>

    @GET("orders/{orderId}")
    suspend fun getOrder(@Path("orderId") orderId: String): Response<OrderDto>

    @POST("orders")
    suspend fun createOrder(@Body request: OrderCreateRequest): Response<OrderDto>

    @PUT("orders/{orderId}")
    suspend fun updateOrder(@Path("orderId") orderId: String, @Body request: OrderUpdateRequest): Response<OrderDto>

    @POST("orders/{orderId}/cancel")
    suspend fun cancelOrder(@Path("orderId") orderId: String, @Query("reason") reason: String?): Response<Unit>

    /**
     * Each filter is dropped on its own when null; getServices(null, true, null) requests
     * services?isPopular=true.
     */
    @GET("services")
    suspend fun getServices(
        @Query("type") type: String?,
        @Query("isPopular") isPopular: Boolean?,
        @Query("isActive") isActive: Boolean?
    ): Response<List<ServiceDto>>

    @GET("services/{serviceId}")
    suspend fun getService(@Path("serviceId") serviceId: String): Response<ServiceDto>

    @GET("promotions")
    suspend fun getPromotions(): Response<List<PromotionDto>>

    @GET("promotions/{promotionId}")
    suspend fun getPromotion(@Path("promotionId") promotionId: String): Response<PromotionDto>

    @POST("promotions/apply")
    suspend fun applyPromotion(@Body request: ApplyPromotionRequest): Response<ApplyPromotionResponse>

    /**
     * getWashers(false) sends isAvailable=false, which is a different request from
     * getWashers(null).
     */
    @GET("washers")
    suspend fun getWashers(@Query("isAvailable") isAvailable: Boolean?): Response<List<WasherDto>>

    @GET("washers/{washerId}")
    suspend fun getWasher(@Path("washerId") washerId: String): Response<WasherDto>

    /**
     * As with deleteCar, the body is discarded and only the status tells success.
     */
    @POST("payments")
    suspend fun createPayment(@Body request: PaymentCreateRequest): Response<Unit>
}
