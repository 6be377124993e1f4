/*
 * Retrofit callback for video-watch calls that logs the Response's string form under tag "RES". It
 * ignores network failures.
 */
package unnamed

import android.util.Log
import com.Ralneno.model.VideoWatchModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendVideoTrackCallback : Callback<VideoWatchModel> {
    override fun onResponse(call: Call<VideoWatchModel>, response: Response<VideoWatchModel>) {
        Log.d("RES", response.toString())
    }

    override fun onFailure(call: Call<VideoWatchModel>, t: Throwable) {
    }
}
