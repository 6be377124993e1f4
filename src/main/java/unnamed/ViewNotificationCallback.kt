/*
 * Retrofit callback for notification data that logs every response, then branches on the meta flag
 * or HTTP 500. All branches and onFailure do nothing.
 */
package unnamed

import android.util.Log
import com.Ralneno.model.NotificationDataModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewNotificationCallback : Callback<NotificationDataModel> {
    override fun onResponse(
        call: Call<NotificationDataModel>,
        response: Response<NotificationDataModel>
    ) {
        // The log runs before any check, so error responses are logged too.
        Log.d("RES", response.toString())

        if (response.isSuccessful) {
            // A successful response with a null body or meta throws NullPointerException here.
            if (response.body()!!.meta!!.flag == "SUCCESS") {
            } else if (response.body()!!.meta!!.flag == "FAIL") {
            }
        } else if (response.code() == 500) {
        }
    }

    override fun onFailure(call: Call<NotificationDataModel>, t: Throwable) {
    }
}
