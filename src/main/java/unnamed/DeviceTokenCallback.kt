/*
 * Retrofit callback for a LoginModel call that branches on the body's meta flag ("SUCCESS" or
 * "FAIL") or on HTTP 500; all branches and onFailure do nothing.
 */
package unnamed

import com.Ralneno.model.LoginModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceTokenCallback : Callback<LoginModel> {
    override fun onResponse(call: Call<LoginModel>, response: Response<LoginModel>) {

        if (response.isSuccessful) {
            // The !! operators throw NullPointerException if a successful response has no body or
            // no meta.
            if (response.body()!!.meta!!.flag == "SUCCESS") {

            } else if (response.body()!!.meta!!.flag == "FAIL") {

            }
        } else if (response.code() == 500) {

        }
    }

    override fun onFailure(call: Call<LoginModel>, t: Throwable) {
    }

}
