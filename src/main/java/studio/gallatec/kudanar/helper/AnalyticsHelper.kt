/*
 * Sends a fire-and-forget tracking request when a marker is used, through one shared instance.
 * tracking() returns silently when offline; otherwise it builds the API service for the member
 * auth server from EtgmARManagement, sends the service code, marker type id and item id, and
 * queues the call so the caller never blocks.
 */
package studio.gallatec.kudanar.helper

import android.content.Context
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import studio.gallatec.kudanar.config.Constant
import studio.gallatec.kudanar.config.EtgmARManagement
import studio.gallatec.kudanar.helper.api.APIClient
import studio.gallatec.kudanar.helper.api.APIInterface
import studio.gallatec.kudanar.helper.data.analytics.AnalyticsResponse
import studio.gallatec.kudanar.helper.enums.MarkerType
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions

class AnalyticsHelper private constructor(private var mContext:Context) {

    companion object {
        @Volatile
        private var INSTANCE: AnalyticsHelper? = null

        /**
         * Synchronized, so only one instance is made; the first caller's context is kept and later
         * contexts are ignored.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context:Context):AnalyticsHelper = INSTANCE ?: AnalyticsHelper(context).also {
            INSTANCE = it
        }
    }

    private val TAG = "AnalyticsHelper"


    fun tracking(markerType: MarkerType, id: Int) {
        if(!CMSUtilityFunctions.isNetworkAvailable(mContext)){
            return
        }
        val apiService = APIClient.getClient(mContext, EtgmARManagement.getInstance().memberAuthServer).create(APIInterface::class.java)
        val call = apiService.tracking(EtgmARManagement.getInstance().serviceCode,markerType.id,id)

        // Both the response and any failure are dropped, so a lost tracking call is neither
        // retried nor reported.
        call.enqueue(object : Callback<AnalyticsResponse> {
            override fun onResponse(call: Call<AnalyticsResponse>, response: Response<AnalyticsResponse>) {
                if(Constant.DEBUG) response.body()!!.status
            }

            override fun onFailure(call: Call<AnalyticsResponse>, throwable: Throwable) {
            }
        })
    }
}
