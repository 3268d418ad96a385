/*
 * The base class for the app's Robolectric tests. Helpers call the Koin-provided repositories
 * synchronously through runBlocking and getOrThrow, so a failed call fails the test with its
 * exception. waitUntil lets asynchronous screen work settle, and texts flattens a view tree into
 * strings for assertions.
 */
package com.taldeto.nightcarwash

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldeto.nightcarwash.data.repository.CarRepository
import com.taldeto.nightcarwash.data.repository.OrderRepository
import com.taldeto.nightcarwash.data.repository.UserRepository
import com.taldeto.nightcarwash.data.source.remote.dto.CarCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.CarDto
import com.taldeto.nightcarwash.data.source.remote.dto.OrderCreateRequest
import com.taldeto.nightcarwash.data.source.remote.dto.OrderDto
import com.taldeto.nightcarwash.data.source.remote.dto.RegisterRequest
import com.taldeto.nightcarwash.stubs.ApiStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app as Robolectric starts it from the manifest (NightCarWashApp and its Koin modules),
 * against a fresh API stand-in for each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest : KoinComponent {
    lateinit var stub: ApiStub

    @Before
    fun startStub() {
        stub = ApiStub().start()
    }

    @After
    fun stopAll() {
        // Needed because the next test's Application starts Koin again, and startKoin fails while
        // a Koin context already exists.
        stopKoin()
        stub.stop()
    }

    /** Runs the main looper until [condition] holds, while network calls finish on their threads. */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // The check comes before each wait, so a condition already true returns at once and
            // one never met throws after about ten seconds.
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // The sleep gives real time to the network threads, which idling the looper's clock
            // does not advance.
            Thread.sleep(10)
        }
    }

    /** Every text that a view and its children show. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Every test that needs a logged-in user calls this first; getOrThrow makes a failed
     * registration an error at setup rather than a later assertion failure.
     */
    fun signUp(username: String = "alice") =
        runBlocking { get<UserRepository>().register(RegisterRequest(username, "secret")).getOrThrow() }

    fun addCar(): CarDto =
        runBlocking { get<CarRepository>().createCar(CarCreateRequest("丰田", "卡罗拉", 2020, "白色", "京A12345")).getOrThrow() }

    /**
     * The default argument makes a new car on each call without one, so addOrder() creates one car
     * and one order.
     */
    fun addOrder(car: CarDto = addCar()): OrderDto = runBlocking {
        get<OrderRepository>().createOrder(
            OrderCreateRequest(car.id, "svc-basic", "2026-12-13T22:00:00", mapOf("latitude" to 39.9), null, null, null)
        ).getOrThrow()
    }

    fun orders(): List<OrderDto> = runBlocking { get<OrderRepository>().getOrders().getOrThrow() }
}
