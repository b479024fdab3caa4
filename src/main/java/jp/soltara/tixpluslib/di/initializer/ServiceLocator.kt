/*
 * Hands out handler and initializer implementations from one place. The face-auth handler is built
 * once, on the first request, and then shared. Every other provide call builds a new object.
 */
package jp.soltara.tixpluslib.di.initializer

import androidx.fragment.app.Fragment
import jp.soltara.tixpluslib.di.handler.FaceAuthHandler
import jp.soltara.tixpluslib.di.handler.FaceAuthHandlerImpl
import jp.soltara.tixpluslib.di.handler.PermissionHandler
import jp.soltara.tixpluslib.di.handler.PermissionHandlerImpl
import jp.soltara.tixpluslib.di.handler.TicketStatusHandler
import jp.soltara.tixpluslib.di.handler.TicketStatusHandlerImpl

object ServiceLocator {
    /**
     * Created lazily on the first provideFaceAuthHandler call, using Kotlin's default synchronized
     * lazy mode.
     */
    private val faceAuthHandler: FaceAuthHandler by lazy { FaceAuthHandlerImpl() }

    fun provideFaceAuthHandler(): FaceAuthHandler {
        return faceAuthHandler
    }

    fun provideAuthSdkInitializer(): AnchorzSDKInitializer {
        return AnchorzSDKInitializerImpl()
    }

    fun provideTicketStatusHandler(): TicketStatusHandler {
        return TicketStatusHandlerImpl()
    }

    /**
     * Each PermissionHandler is bound to the fragment passed in.
     */
    fun providePermissionHandler(fragment: Fragment): PermissionHandler {
        return PermissionHandlerImpl(fragment)
    }
}
