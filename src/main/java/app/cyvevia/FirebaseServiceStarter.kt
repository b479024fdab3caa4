/*
 * Runs one of two jobs picked by route. Route 0 queues an intent on the shared ServiceStarter,
 * then starts a messaging-event service inside the app's own package and returns a status code.
 * Any other route removes a key from a disk cache store and returns null. The resolved service
 * class name is stored on the starter under its lock, so once a name is found, later calls reuse
 * it without asking the package manager again.
 */
package app.cyvevia

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.util.Log

import cache.CacheKey
import diskcache.DiskCacheStore

import java.util.concurrent.Callable

/**
 * route に応じて処理を切り替える Callable です。
 *
 * @property instance 参照されるアプリケーション固有のインスタンス。
 * @property payload 処理に渡す値。
 * @property route 実行対象を切り替えるタイプ。
 */
class FirebaseServiceStarter(
    val instance: Any,
    val payload: Any,
    val route: Int
) : Callable<Any?> {
    /**
     * route 0 ではメッセージング用サービスを起動し、結果コードを返します。
     *
     * それ以外ではキャッシュからキーを削除します。
     *
     * @return 起動結果のコード、または null。
     */
    override fun call(): Any? {
        return when (route) {
            0 -> {
                val context = instance as Context
                val intent = payload as Intent
                val starter = ServiceStarter.getInstance()
                Log.isLoggable("FirebaseMessaging", 3)
                // The caller's intent is not sent to the service; it is queued on the starter, and
                // the service intent built below carries only the action, the package and possibly
                // a class name.
                starter.pendingIntents.offer(intent)
                val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT")
                serviceIntent.setPackage(context.packageName)
                // 解決済みのサービスクラス名があればそれを使い、無ければパッケージ内から解決する
                val className: String? = synchronized(starter) {
                    val current = starter.serviceClassName
                    if (current != null) {
                        current
                    } else {
                        var name: String? = null
                        val resolveInfo: ResolveInfo? = context.packageManager.resolveService(serviceIntent, 0)
                        if (resolveInfo != null) {
                            val serviceInfo: ServiceInfo? = resolveInfo.serviceInfo
                            // Only a service declared in this app's own package is accepted; a
                            // match from any other package leaves the name null, and the intent
                            // then gets no explicit class.
                            if (serviceInfo != null && context.packageName == serviceInfo.packageName) {
                                val serviceName = serviceInfo.name
                                if (serviceName != null) {
                                    // A name starting with a dot is relative to the package, so
                                    // ".Svc" in package "a.b" is stored as "a.b.Svc".
                                    starter.serviceClassName =
                                        if (serviceName.startsWith(".")) context.packageName + serviceInfo.name else serviceInfo.name
                                    name = starter.serviceClassName
                                }
                            }
                        }
                        name
                    }
                }
                if (className != null) {
                    Log.isLoggable("FirebaseMessaging", 3)
                    serviceIntent.setClassName(context.packageName, className)
                }
                // Result codes: -1 when the start call returns non-null, 404 when it returns null,
                // 402 on IllegalStateException, and the initial 401 stays when a SecurityException
                // is thrown.
                var result = 401
                try {
                    // The wakeful launcher is used only when the starter reports that the context
                    // may hold a wake lock; otherwise startService is called directly.
                    result = if ((if (starter.canHoldWakeLock(context)) {
                            WakefulServiceLauncher.start(context, serviceIntent)
                        } else {
                            context.startService(serviceIntent)
                        }) == null
                    ) {
                        404
                    } else {
                        -1
                    }
                } catch (e: SecurityException) {
                } catch (e: IllegalStateException) {
                    e.toString()
                    result = 402
                }
                result
            }

            else -> {
                val store = instance as DiskCacheStore
                val key = payload as CacheKey
                // The key is removed from the staging area and then from the file cache, and null
                // is returned whether or not either of them held it.
                store.stagingArea.remove(key)
                store.fileCache.remove(key)
                null
            }
        }
    }
}
