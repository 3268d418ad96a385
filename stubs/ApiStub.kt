package com.taldeto.nightcarwash.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.taldeto.nightcarwash.di.API_BASE_URL
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID
import kotlin.math.min

/**
 * Stand-in for the app's REST API server, which is not part of this repository. It serves the calls
 * of ApiService on the address that API_BASE_URL names, keeping users, cars and orders in memory;
 * services, washers and promotions come from catalogue.json beside it.
 *
 * Payments are billing: the stand-in takes no money. A payment is refused as unpaid and the order
 * stays unpaid, unless a test's own call has set [paymentsSucceed].
 *
 * Runs on its own with `main`, or in-process through [start] and [stop].
 */
class ApiStub {
    /** Only a test sets this; then a payment marks its order paid. */
    @Volatile
    var paymentsSucceed = false

    private class Refused(val code: Int, message: String) : Exception(message)

    private val gson = Gson()
    private val catalogue = JsonParser.parseReader(
        ApiStub::class.java.getResourceAsStream("/catalogue.json")!!.reader()
    ).asJsonObject
    private val users = mutableMapOf<String, JsonObject>()
    private val passwords = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, String>()
    private val cars = mutableMapOf<String, JsonObject>()
    private val orders = mutableMapOf<String, JsonObject>()
    private val server = HttpServer.create(
        InetSocketAddress(InetAddress.getLoopbackAddress(), URI(API_BASE_URL).port), 0
    ).apply { createContext("/") { exchange -> handle(exchange) } }

    fun start(): ApiStub = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val (code, body) = try {
            200 to route(exchange)
        } catch (e: Refused) {
            e.code to e.message!!
        }
        val bytes = (if (body is JsonElement) gson.toJson(body) else body.toString()).toByteArray()
        exchange.responseHeaders.add(
            "Content-Type", if (body is JsonElement) "application/json; charset=utf-8" else "text/plain; charset=utf-8"
        )
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Any {
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val body = exchange.requestBody.reader().readText()
            .let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
        val method = exchange.requestMethod
        val user by lazy { currentUser(exchange) }
        return when {
            path == listOf("auth", "register") && method == "POST" -> register(body)
            path == listOf("auth", "login") && method == "POST" -> login(body)
            path == listOf("users", "me") && method == "GET" -> user
            path == listOf("users", "me") && method == "PUT" -> user.apply { copy(body, this, "fullName", "phoneNumber") }
            path[0] == "cars" -> cars(method, path.getOrNull(1), user, body)
            path[0] == "orders" -> orders(method, path.drop(1), user, body, query)
            path == listOf("services") -> filter("services", query, "type", "isPopular", "isActive")
            path == listOf("washers") -> filter("washers", query, "isAvailable")
            path == listOf("promotions") -> catalogue["promotions"]
            path == listOf("promotions", "apply") && method == "POST" -> applyPromotion(body)
            path.size == 2 && path[0] in listOf("services", "washers", "promotions") -> find(path[0], path[1])
            path == listOf("payments") && method == "POST" -> pay(user, body)
            else -> throw Refused(404, "No such call: $method ${exchange.requestURI.path}")
        }
    }

    private fun register(body: JsonObject): JsonObject {
        val username = required(body, "username")
        val password = required(body, "password")
        if (users.values.any { it["username"].asString == username }) throw Refused(409, "Username taken")
        val user = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("username", username)
            addProperty("role", "customer")
        }
        users[user["id"].asString] = user
        passwords[user["id"].asString] = password
        return session(user)
    }

    private fun login(body: JsonObject): JsonObject {
        val username = required(body, "username")
        val user = users.values.firstOrNull { it["username"].asString == username }
        if (user == null || passwords[user["id"].asString] != required(body, "password")) {
            throw Refused(401, "Wrong username or password")
        }
        return session(user)
    }

    private fun session(user: JsonObject) = JsonObject().apply {
        val token = UUID.randomUUID().toString()
        tokens[token] = user["id"].asString
        addProperty("accessToken", token)
        add("user", user)
    }

    private fun currentUser(exchange: HttpExchange): JsonObject {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        return tokens[token]?.let { users[it] } ?: throw Refused(401, "Not logged in")
    }

    private fun cars(method: String, carId: String?, user: JsonObject, body: JsonObject): Any {
        if (carId == null) {
            return when (method) {
                "GET" -> JsonArray().apply { cars.values.filter { it.owner == user.id }.forEach(::add) }
                "POST" -> JsonObject().apply {
                    listOf("brand", "model", "color", "licensePlate").forEach { addProperty(it, required(body, it)) }
                    addProperty("year", body["year"]?.asInt ?: throw Refused(400, "year is required"))
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("userId", user.id)
                    cars[id] = this
                }
                else -> throw Refused(405, "Method not allowed")
            }
        }
        val car = cars[carId]?.takeIf { it.owner == user.id } ?: throw Refused(404, "No such car")
        return when (method) {
            "GET" -> car
            "PUT" -> car.apply { copy(body, this, "brand", "model", "year", "color", "licensePlate") }
            "DELETE" -> JsonObject().also { cars.remove(carId) }
            else -> throw Refused(405, "Method not allowed")
        }
    }

    private fun orders(method: String, path: List<String>, user: JsonObject, body: JsonObject, query: Map<String, String>): Any {
        if (path.isEmpty()) {
            return when (method) {
                "GET" -> JsonArray().apply {
                    val status = query["status"]
                    orders.values.filter { it.owner == user.id && (status == null || status == it["status"].asString) }.forEach(::add)
                }
                "POST" -> createOrder(user, body)
                else -> throw Refused(405, "Method not allowed")
            }
        }
        val order = orders[path[0]]?.takeIf { it.owner == user.id } ?: throw Refused(404, "No such order")
        return when {
            path.size == 1 && method == "GET" -> order
            path.size == 1 && method == "PUT" -> order.apply { copy(body, this, "status", "notes") }
            path.getOrNull(1) == "cancel" && method == "POST" -> order.apply {
                addProperty("status", "cancelled")
                addProperty("cancellationReason", query["reason"])
            }
            else -> throw Refused(404, "No such call")
        }
    }

    private fun createOrder(user: JsonObject, body: JsonObject): JsonObject {
        val car = cars[required(body, "carId")]?.takeIf { it.owner == user.id } ?: throw Refused(404, "No such car")
        val service = find("services", required(body, "serviceId"))
        val price = service["price"].asDouble
        return JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("userId", user.id)
            addProperty("carId", car.id)
            addProperty("serviceId", service.id)
            addProperty("scheduledTime", required(body, "scheduledTime"))
            add("location", body["location"] ?: throw Refused(400, "location is required"))
            copy(body, this, "washerId", "notes", "promotionId")
            addProperty("status", "pending")
            addProperty("price", price)
            addProperty("discountAmount", 0.0)
            addProperty("finalPrice", price)
            addProperty("paymentStatus", "unpaid")
            orders[id] = this
        }
    }

    private fun applyPromotion(body: JsonObject): JsonObject {
        val code = required(body, "code")
        val amount = body["orderAmount"]?.asDouble ?: throw Refused(400, "orderAmount is required")
        val promotion = catalogue["promotions"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["code"].asString == code } ?: throw Refused(404, "No such promotion code")
        val today = LocalDate.now().toString()
        if (!promotion["isActive"].asBoolean || today < promotion["startDate"].asString || today > promotion["endDate"].asString) {
            throw Refused(400, "Promotion is not running")
        }
        if (amount < promotion.number("minOrderAmount", 0.0)) throw Refused(400, "Order amount is below the minimum")
        val value = promotion["discountValue"].asDouble
        val discount = if (promotion["discountType"].asString == "percentage") amount * value / 100 else value
        val capped = min(min(discount, promotion.number("maxDiscountAmount", discount)), amount)
        return JsonObject().apply {
            addProperty("promotionId", promotion.id)
            addProperty("discountAmount", capped)
            addProperty("finalPrice", amount - capped)
        }
    }

    private fun pay(user: JsonObject, body: JsonObject): JsonObject {
        val order = orders[required(body, "orderId")]?.takeIf { it.owner == user.id } ?: throw Refused(404, "No such order")
        if (!paymentsSucceed) throw Refused(402, "未支付：此环境不收款")
        order.addProperty("paymentStatus", "paid")
        order.addProperty("paymentMethod", required(body, "method"))
        return JsonObject()
    }

    private fun filter(list: String, query: Map<String, String>, vararg fields: String) = JsonArray().apply {
        catalogue[list].asJsonArray.filter { item ->
            fields.all { field -> query[field]?.let { it == item.asJsonObject[field].asString } ?: true }
        }.forEach(::add)
    }

    private fun find(list: String, id: String): JsonObject =
        catalogue[list].asJsonArray.map { it.asJsonObject }.firstOrNull { it.id == id } ?: throw Refused(404, "No such item")

    private fun required(body: JsonObject, field: String): String =
        body[field]?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotBlank() } ?: throw Refused(400, "$field is required")

    private fun copy(from: JsonObject, to: JsonObject, vararg fields: String) =
        fields.forEach { field -> from[field]?.takeUnless { it.isJsonNull }?.let { to.add(field, it) } }

    private fun JsonObject.number(field: String, default: Double) =
        get(field)?.takeUnless { it.isJsonNull }?.asDouble ?: default

    private val JsonObject.id get() = this["id"].asString
    private val JsonObject.owner get() = this["userId"]?.asString

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            ApiStub().start()
            println("API stand-in serving on $API_BASE_URL")
        }
    }
}
