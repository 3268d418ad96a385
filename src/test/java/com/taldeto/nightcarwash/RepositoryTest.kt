/*
 * Calls the repository layer directly. Most calls go through Koin-provided implementations and the
 * test server; one test uses a local HttpServer that answers everything with 204 No Content. It
 * covers calls no screen makes yet, refusals that become failed Results carrying HttpException
 * codes, and empty bodies that become empty lists or IOExceptions. It also checks that the Room
 * database has its tables.
 */
package com.taldeto.nightcarwash

import com.sun.net.httpserver.HttpServer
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
import com.taldeto.nightcarwash.data.source.local.AppDatabase
import com.taldeto.nightcarwash.data.source.local.PreferenceManager
import com.taldeto.nightcarwash.data.source.local.dao.CarDao
import com.taldeto.nightcarwash.data.source.local.dao.OrderDao
import com.taldeto.nightcarwash.data.source.local.dao.PromotionDao
import com.taldeto.nightcarwash.data.source.local.dao.ServiceDao
import com.taldeto.nightcarwash.data.source.local.dao.WasherDao
import com.taldeto.nightcarwash.data.source.remote.ApiService
import com.taldeto.nightcarwash.data.source.remote.dto.ApplyPromotionRequest
import com.taldeto.nightcarwash.data.source.remote.dto.CarCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.CarUpdateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.LoginRequest
import com.taldeto.nightcarwash.data.source.remote.dto.OrderUpdateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.UserUpdateRequest
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RepositoryTest : AppTest() {

    /**
     * Throws, and so fails the test, when the result succeeded or failed with anything other than
     * an HttpException.
     */
    private fun httpCode(result: Result<*>) = (result.exceptionOrNull() as HttpException).code()

    @Test
    fun callsNoScreenMakesYetReachTheServer() = runBlocking {
        signUp()
        val order = addOrder()
        val car = addCar()
        assertEquals("内外精洗", get<ServiceRepository>().getService("svc-full").getOrThrow().name)

        val promotions = get<PromotionRepository>()
        assertEquals("夜间立减", promotions.getPromotion("promo-night").getOrThrow().title)
        // 17.6 is a fifth of 88, which leaves 70.4. At 200 a fifth would be 40, so the 30.0 below
        // shows the stub's cap: the smallest of the discount, maxDiscountAmount and the amount.
        val percentage = promotions.applyPromotion(ApplyPromotionRequest("NEW20", 88.0)).getOrThrow()
        assertEquals(listOf(17.6, 70.4), listOf(percentage.discountAmount, percentage.finalPrice))
        assertEquals(30.0, promotions.applyPromotion(ApplyPromotionRequest("NEW20", 200.0)).getOrThrow().discountAmount, 0.0)
        // The stub answers 400 both for a promotion that is not running and for an amount under
        // its minimum; each of these two codes hits one of those checks.
        assertEquals(400, httpCode(promotions.applyPromotion(ApplyPromotionRequest("NIGHT15", 50.0))))
        assertEquals(400, httpCode(promotions.applyPromotion(ApplyPromotionRequest("SPRING10", 50.0))))

        val orders = get<OrderRepository>()
        // Only status is set in the request, and the stub copies just the fields that are present
        // and non-null.
        assertEquals("confirmed", orders.updateOrder(order.id, OrderUpdateRequest(status = "confirmed")).getOrThrow().status)
        orders.cancelOrder(order.id, "改期").getOrThrow()
        val cancelled = orders.getOrder(order.id).getOrThrow()
        // The reason passed to cancelOrder comes back as cancellationReason.
        assertEquals(listOf("cancelled", "改期"), listOf(cancelled.status, cancelled.cancellationReason))
        // The status filter returns the one cancelled order and no pending ones.
        assertEquals(listOf(cancelled), orders.getOrders("cancelled").getOrThrow())
        assertTrue(orders.getOrders("pending").getOrThrow().isEmpty())

        assertEquals("Alice Wang", get<UserRepository>().updateUser(UserUpdateRequest(fullName = "Alice Wang")).getOrThrow().fullName)
        // updateUser also refreshes the name cached in PreferenceManager.
        assertEquals("Alice Wang", get<PreferenceManager>().userName)
        assertEquals("黑色", get<CarRepository>().updateCar(car.id, CarUpdateRequest(color = "黑色")).getOrThrow().color)
    }

    @Test
    fun theLocalDatabaseOpensWithATableForEachEntity() {
        // Resolving each DAO from Koin builds the database before the table query runs.
        listOf(CarDao::class, OrderDao::class, PromotionDao::class, ServiceDao::class, WasherDao::class)
            .forEach { getKoin().get<Any>(it) }
        // sqlite_master lists every table. The cursor is read to its end as a sequence and closed
        // by use.
        val tables = get<AppDatabase>().openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'")
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toSet() }
        assertTrue(tables.containsAll(setOf("orders", "promotions", "services", "washers")))
    }

    @Test
    fun theTokenIsRequiredAndRefusalsBecomeFailedResults() = runBlocking {
        val cars = get<CarRepository>()
        // Without a token, a 401 comes back as a failed Result rather than a thrown exception.
        assertEquals(401, httpCode(cars.getCars()))
        assertEquals(401, httpCode(get<UserRepository>().login(LoginRequest("nobody", "secret"))))
        signUp()
        assertTrue(cars.getCars().getOrThrow().isEmpty())
        // A blank brand is refused with 400 by the stub's required-field check, which rejects
        // blank strings as well as missing ones.
        assertEquals(400, httpCode(cars.createCar(CarCreateRequest("", "卡罗拉", 2020, "白色", "京A12345"))))
        assertEquals(404, httpCode(get<OrderRepository>().getOrder("no-such-order")))
        assertEquals(404, httpCode(get<WasherRepository>().getWasher("no-such-washer")))
        assertEquals(404, httpCode(get<PromotionRepository>().getPromotion("no-such-promotion")))
    }

    @Test
    fun emptyBodiesBecomeEmptyListsOrFailures() = runBlocking {
        // Port 0 lets the OS choose a free port, read back later from server.address. A length of
        // -1 sends the 204 with no body.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
            start()
        }
        try {
            // Built by hand so these repositories talk to this empty server instead of the app's
            // configured base URL.
            val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
            val cars = CarRepositoryImpl(api)
            val orders = OrderRepositoryImpl(api)
            // For list calls, an empty body gives an empty list.
            assertTrue(cars.getCars().getOrThrow().isEmpty())
            assertTrue(orders.getOrders(null).getOrThrow().isEmpty())
            val singles = listOf(
                cars.getCar("c"), orders.getOrder("o"), ServiceRepositoryImpl(api).getService("s"),
                PromotionRepositoryImpl(api).getPromotion("p"), WasherRepositoryImpl(api).getWasher("w"),
                UserRepositoryImpl(api, get()).getCurrentUser()
            )
            // Every single-item call must fail with an IOException whose message is exactly "Empty
            // response".
            singles.forEach { assertEquals("Empty response", (it.exceptionOrNull() as IOException).message) }
        } finally {
            // stop(0) sits in finally so the server shuts down even when an assertion fails.
            server.stop(0)
        }
    }
}
