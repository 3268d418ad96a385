/*
 * Runs the app-wide startup sequence. It first tries to accept a map SDK's privacy agreement by
 * reflection, then starts Koin with five modules, then registers notification channels. This order
 * lets the map privacy flag be set before any Koin-created object can touch the map SDK. Channels
 * are registered last and do not depend on Koin.
 */
package com.taldeto.nightcarwash

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.taldeto.nightcarwash.di.appModule
import com.taldeto.nightcarwash.di.databaseModule
import com.taldeto.nightcarwash.di.networkModule
import com.taldeto.nightcarwash.di.repositoryModule
import com.taldeto.nightcarwash.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class NightCarWashApp : Application() {
    
    /**
     * Runs once per process, before any activity or service is created, so everything set up here
     * is ready for the rest of the app.
     */
    override fun onCreate() {
        super.onCreate()
        
        // 初始化腾讯地图隐私标准（在Koin之前）
        try {
            // The class is looked up by name at runtime, so the app builds and runs even when that
            // class is absent; a missing class throws and falls through to the catch.
            val mapInitClass = Class.forName("com.tencent.map.sdk.TencentMapInitializer")
            val setAgreePrivacyMethod = mapInitClass.getMethod("setAgreePrivacy", Boolean::class.javaPrimitiveType)
            // A null receiver means the method is called as a static method; its parameter was
            // matched as a primitive boolean above, so the target must declare `boolean`, not
            // `Boolean`.
            setAgreePrivacyMethod.invoke(null, true)
        } catch (e: Exception) {
            // 如果该包名不存在，尝试另一个包名
            try {
                // Same call under a second package name; if this one also fails, startup carries
                // on without the privacy flag.
                val mapInitClass = Class.forName("com.tencent.mapsdk.TencentMapInitializer")
                val setAgreePrivacyMethod = mapInitClass.getMethod("setAgreePrivacy", Boolean::class.javaPrimitiveType)
                setAgreePrivacyMethod.invoke(null, true)
            } catch (ignored: Exception) {
                // 如果都失败，忽略
            }
        }
        
        // Objects from the listed modules can be resolved only after this block has run; Koin
        // allows a single global start per process.
        startKoin {
            // Only error-level Koin messages reach the Android log.
            androidLogger(Level.ERROR)
            androidContext(this@NightCarWashApp)
            modules(
                appModule,
                networkModule,
                databaseModule,
                repositoryModule,
                viewModelModule
            )
        }
        
        // 创建通知通道
        createNotificationChannels()
    }
    
    private fun createNotificationChannels() {
        // Notification channels exist only from Android 8.0 (API 26) on; on older versions this
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The ID string is what notifications must use to post into this channel; the second
            // argument is the user-visible name.
            val orderChannel = NotificationChannel(
                "order_notification_channel",
                "订单通知",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "订单状态变更和提醒"
                enableVibration(true)
            }
            
            val washerChannel = NotificationChannel(
                "washer_notification_channel",
                "洗车工通知",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "洗车工相关通知"
                enableVibration(true)
            }
            
            // Low importance means promotion notifications show without sound, and vibration is
            // also turned off.
            val promotionChannel = NotificationChannel(
                "promotion_notification_channel",
                "促销通知",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "优惠活动和促销信息"
                enableVibration(false)
            }
            
            // 位置服务通道
            val locationChannel = NotificationChannel(
                "location_notification_channel",
                "位置服务",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "位置追踪服务通知"
                enableVibration(false)
            }
            
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Registering all four channels on every launch is allowed; for IDs that already
            // exist, Android keeps settings the user has changed, such as importance.
            notificationManager.createNotificationChannels(listOf(orderChannel, washerChannel, promotionChannel, locationChannel))
        }
    }
}
