/*
 * Declares asynchronous payment for an order, with success and an optional message reported
 * through a callback.
 */
package com.taldeto.nightcarwash.service

interface PaymentService {
    fun pay(orderId: String, amount: Double, method: String, callback: (Boolean, msg: String?) -> Unit)
}
