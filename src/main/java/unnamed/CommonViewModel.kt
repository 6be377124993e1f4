package unnamed

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.Ralneno.model.AlbumInfoModel
import com.Ralneno.model.BlockModel
import com.Ralneno.model.BlockReqModel1
import com.Ralneno.model.CertificateDataModel
import com.Ralneno.model.CertificateReqModel
import com.Ralneno.model.ChatDataModel
import com.Ralneno.model.CompetationModel
import com.Ralneno.model.ConfigModel
import com.Ralneno.model.Coupon1Model
import com.Ralneno.model.CouponModel
import com.Ralneno.model.CouponReqModel
import com.Ralneno.model.CouponReqModel1
import com.Ralneno.model.CourseProgressModel
import com.Ralneno.model.CreateDemoReqModel
import com.Ralneno.model.CreateOrderModel
import com.Ralneno.model.CreateOrderReqModel
import com.Ralneno.model.DemoReqModel
import com.Ralneno.model.DeviceTokenReqModel
import com.Ralneno.model.DyteDataModel
import com.Ralneno.model.DyteReqModel
import com.Ralneno.model.EbookModel
import com.Ralneno.model.EbookReqModel
import com.Ralneno.model.ForgetReqModel
import com.Ralneno.model.ForgetpassModel
import com.Ralneno.model.HomePageModel
import com.Ralneno.model.InterestModel
import com.Ralneno.model.LoginModel
import com.Ralneno.model.LoginReqModel
import com.Ralneno.model.MeetingDataModel
import com.Ralneno.model.NotiViewReqModel
import com.Ralneno.model.NotificationDataModel
import com.Ralneno.model.PremiumDataModel
import com.Ralneno.model.PremiumNewModel
import com.Ralneno.model.ProfileProgressModel
import com.Ralneno.model.ReelLikeModel
import com.Ralneno.model.ReelLikeReqModel
import com.Ralneno.model.ReelsDataModel
import com.Ralneno.model.ReqInterestModel
import com.Ralneno.model.ReqQuestionModel
import com.Ralneno.model.SaveInterestModel
import com.Ralneno.model.SignupModel
import com.Ralneno.model.SignupReqModel
import com.Ralneno.model.SignupUpdateReqModel
import com.Ralneno.model.StudentDataModel
import com.Ralneno.model.StudentReqModel
import com.Ralneno.model.UpdateOrderModel
import com.Ralneno.model.UpdateOrderReqModel
import com.Ralneno.model.UploadCompetationModel
import com.Ralneno.model.UploadModel
import com.Ralneno.model.VWatchDataModel
import com.Ralneno.model.VWatchReqModel
import com.Ralneno.model.VerifyotpModel
import com.Ralneno.model.VerifyotpReqModel
import com.Ralneno.model.VideoTrackReqModel
import com.Ralneno.model.VideoWatchModel
import com.Ralneno.model.VideoWatchReqModel
import com.Ralneno.networking.RetrofitBuilder

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This ViewModel owns one LiveData per backend call. Each call method posts loading, enqueues the
 * request, and posts the outcome into its own LiveData. Because it extends AndroidViewModel, the
 * posted values survive configuration changes, and observers that re-attach receive the last
 * value.
 */
class CommonViewModel(application: Application) : AndroidViewModel(application)
{
    /**
     * The get* methods near the end return these same objects typed as read-only LiveData.
     */
    var loginmodel: MutableLiveData<Resource<LoginModel>> = MutableLiveData()
    var signupmodel: MutableLiveData<Resource<SignupModel>> = MutableLiveData()
    var forgetmodel: MutableLiveData<Resource<ForgetpassModel>> = MutableLiveData()
    var verifymodel: MutableLiveData<Resource<VerifyotpModel>> = MutableLiveData()
    var homepagemodel: MutableLiveData<Resource<HomePageModel>> = MutableLiveData()
    var lessonpagemodel: MutableLiveData<Resource<AlbumInfoModel>> = MutableLiveData()
    var createordermodel: MutableLiveData<Resource<CreateOrderModel>> = MutableLiveData()
    var updateordermodel: MutableLiveData<Resource<UpdateOrderModel>> = MutableLiveData()
    var ebookModel: MutableLiveData<Resource<EbookModel>> = MutableLiveData()
    var updateprofile: MutableLiveData<Resource<LoginModel>> = MutableLiveData()
    var fetchprofile: MutableLiveData<Resource<ProfileProgressModel>> = MutableLiveData()
    var fetchprogress: MutableLiveData<Resource<CourseProgressModel>> = MutableLiveData()
    var videoWatchModel: MutableLiveData<Resource<VideoWatchModel>> = MutableLiveData()
    var vWatchDataModel: MutableLiveData<Resource<VWatchDataModel>> = MutableLiveData()
    var certificateDataModel: MutableLiveData<Resource<CertificateDataModel>> = MutableLiveData()
    var couponDataModel: MutableLiveData<Resource<CouponModel>> = MutableLiveData()
    var couponDataModel1: MutableLiveData<Resource<Coupon1Model>> = MutableLiveData()
    var blockDataModel1: MutableLiveData<Resource<BlockModel>> = MutableLiveData()
    var fetchcompetation: MutableLiveData<Resource<CompetationModel>> = MutableLiveData()
    var uplodFile: MutableLiveData<Resource<UploadModel>> = MutableLiveData()
    var uplodFile1: MutableLiveData<Resource<UploadCompetationModel>> = MutableLiveData()
    var fetconfig: MutableLiveData<Resource<ConfigModel>> = MutableLiveData()
    var studentDataModel: MutableLiveData<Resource<StudentDataModel>> = MutableLiveData()
    var chatDataModel: MutableLiveData<Resource<ChatDataModel>> = MutableLiveData()
    var notificationDataModel: MutableLiveData<Resource<NotificationDataModel>> = MutableLiveData()
    var meetingDataModel: MutableLiveData<Resource<MeetingDataModel>> = MutableLiveData()
    var premiummeetingDataModel: MutableLiveData<Resource<MeetingDataModel>> = MutableLiveData()
    var dyteDataModel: MutableLiveData<Resource<DyteDataModel>> = MutableLiveData()
    var interestmodel: MutableLiveData<Resource<InterestModel>> = MutableLiveData()
    var saveinterestmodel: MutableLiveData<Resource<SaveInterestModel>> = MutableLiveData()
    var savequestionmodel: MutableLiveData<Resource<SaveInterestModel>> = MutableLiveData()
    var premiumDataModel: MutableLiveData<Resource<PremiumDataModel>> = MutableLiveData()
    var reelsDataModel: MutableLiveData<Resource<ReelsDataModel>> = MutableLiveData()
    var reelsLikeDataModel: MutableLiveData<Resource<ReelLikeModel>> = MutableLiveData()
    var premiumDataModelNew: MutableLiveData<Resource<PremiumNewModel>> = MutableLiveData()
    var createDemomodel: MutableLiveData<Resource<DemoReqModel>> = MutableLiveData()

    fun Login( loginReqModel: LoginReqModel)
    {
        // postValue only schedules delivery on the main thread. If the reply is posted before that
        // delivery runs, only the newer value is dispatched, so observers may never see this
        // loading state.
        loginmodel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.LOGIN(loginReqModel).enqueue(object :Callback<LoginModel>
        {
            // On Android, Retrofit runs this callback on the main thread. A 2xx reply must carry a
            // parsed body with non-null meta, because the !! below throws otherwise and nothing
            // here catches it.
            override fun onResponse(call: Call<LoginModel>, response: Response<LoginModel>)
            {
                // isSuccessful is true only for 2xx codes. Only then does body() hold a parsed
                // model; for other codes body() is null and the payload is in errorBody().
                if(response.isSuccessful())
                {
                    // The flag is compared as an exact, case-sensitive string. A flag that is
                    // neither "SUCCESS" nor "FAIL" posts nothing, so the LiveData keeps its last
                    // value, normally the loading state posted above.
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        loginmodel.postValue(Resource.success(response.body()))
                    }
                    // These are two separate ifs rather than else-if. The flag cannot equal both
                    // strings, so at most one of them posts.
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        // If meta.message is null, toString() on it yields the four-letter text
                        // "null", and that becomes the error message observers receive.
                        loginmodel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    // Only status 500 gets its own message. Every other non-2xx code, 4xx
                    // included, falls through to the generic text below.
                    loginmodel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    loginmodel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            // Retrofit calls this for transport errors such as a lost connection or timeout, and
            // also when the reply cannot be converted to LoginModel. The Throwable is dropped, so
            // all of these reach observers as the same generic message.
            override fun onFailure(call: Call<LoginModel>, t: Throwable)
            {
                loginmodel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    fun Signup( signupReqModel: SignupReqModel)
    {
        signupmodel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.SIGNUP(signupReqModel).enqueue(object :Callback<SignupModel>
        {
            override fun onResponse(call: Call<SignupModel>, response: Response<SignupModel>)
            {
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        signupmodel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        signupmodel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    signupmodel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    signupmodel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<SignupModel>, t: Throwable)
            {
                signupmodel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    fun Forgetpassword( forgetReqModel: ForgetReqModel)
    {
        forgetmodel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.FORGET(forgetReqModel).enqueue(object :Callback<ForgetpassModel>
        {
            override fun onResponse(call: Call<ForgetpassModel>, response: Response<ForgetpassModel>)
            {
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        forgetmodel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        forgetmodel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    forgetmodel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    forgetmodel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<ForgetpassModel>, t: Throwable)
            {
                forgetmodel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    fun VerifyOtp(verifyotpReqModel: VerifyotpReqModel)
    {
        verifymodel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.VERIFYOTP(verifyotpReqModel).enqueue(object :Callback<VerifyotpModel>
        {
            override fun onResponse(call: Call<VerifyotpModel>, response: Response<VerifyotpModel>)
            {
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        verifymodel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        verifymodel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    verifymodel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    verifymodel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<VerifyotpModel>, t: Throwable)
            {
                verifymodel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * The token is forwarded to HOMEPAGE unchanged. The result goes to homepagemodel.
     */
    fun HomePage(token: String)
    {
        homepagemodel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.HOMEPAGE(token).enqueue(object :Callback<HomePageModel>
        {
            override fun onResponse(call: Call<HomePageModel>, response: Response<HomePageModel>)
            {
                // The body is logged before the status check. On a non-2xx reply body() is null,
                // and toString() on it logs "null" instead of throwing.
                Log.d("RES",response.body().toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        homepagemodel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        homepagemodel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    homepagemodel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    homepagemodel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<HomePageModel>, t: Throwable)
            {
                homepagemodel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * id and lang are forwarded to AlbumDetails unchanged. The AlbumInfoModel reply is stored in
     * lessonpagemodel.
     */
    fun LessonPage(token: String,id: Int,lang: String)
    {
        lessonpagemodel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.AlbumDetails(token,id,lang).enqueue(object :Callback<AlbumInfoModel>
        {
            override fun onResponse(call: Call<AlbumInfoModel>, response: Response<AlbumInfoModel>)
            {
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        lessonpagemodel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        lessonpagemodel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    lessonpagemodel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    lessonpagemodel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<AlbumInfoModel>, t: Throwable)
            {
                lessonpagemodel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * The token and request body go to CREATEORDER unchanged. The result goes to createordermodel.
     */
    fun CreateOrder(token: String, createOrderReqModel: CreateOrderReqModel)
    {
        createordermodel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.CREATEORDER(token,createOrderReqModel).enqueue(object :Callback<CreateOrderModel>
        {
            override fun onResponse(call: Call<CreateOrderModel>, response: Response<CreateOrderModel>)
            {
                // This logs the Response object, which gives the HTTP status and URL rather than
                // the body.
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        createordermodel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        createordermodel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    createordermodel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    createordermodel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<CreateOrderModel>, t: Throwable)
            {
                createordermodel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * The result of the order update goes to updateordermodel, read by getUpdateOrder.
     */
    fun UpdOrateder(token: String, updateOrderReqModel: UpdateOrderReqModel)
    {
        updateordermodel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.UPDATEORDER(token,updateOrderReqModel).enqueue(object :Callback<UpdateOrderModel>
        {
            override fun onResponse(call: Call<UpdateOrderModel>, response: Response<UpdateOrderModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        updateordermodel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        updateordermodel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    updateordermodel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    updateordermodel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<UpdateOrderModel>, t: Throwable)
            {
                updateordermodel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * The token and request body go to EBOOK unchanged. The reply goes to ebookModel.
     */
    fun Ebook(token: String, ebookReqModel: EbookReqModel)
    {
        ebookModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.EBOOK(token ,ebookReqModel).enqueue(object :Callback<EbookModel>
        {
            override fun onResponse(call: Call<EbookModel>, response: Response<EbookModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        ebookModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        ebookModel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    ebookModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    ebookModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<EbookModel>, t: Throwable)
            {
                ebookModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * The reply is a LoginModel, but it is posted to updateprofile, so observers of getLogin are
     * not notified by a profile update. emailid is sent next to the token, unchanged.
     */
    fun UpdateProfile(token: String,emailid:String,updateOrderReqModel: SignupUpdateReqModel)
    {
        updateprofile.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.UPDATEPROFILE(token,emailid,updateOrderReqModel).enqueue(object :Callback<LoginModel>
        {
            override fun onResponse(call: Call<LoginModel>, response: Response<LoginModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        updateprofile.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        updateprofile.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    updateprofile.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    updateprofile.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<LoginModel>, t: Throwable)
            {
                updateprofile.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * The reply type is ProfileProgressModel, stored in fetchprofile and read through getProfile.
     */
    fun FetchProfile(token: String)
    {
        fetchprofile.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.FETCHPROFILE(token).enqueue(object :Callback<ProfileProgressModel>
        {
            override fun onResponse(call: Call<ProfileProgressModel>, response: Response<ProfileProgressModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        fetchprofile.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        fetchprofile.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    fetchprofile.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    fetchprofile.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<ProfileProgressModel>, t: Throwable)
            {
                fetchprofile.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * This is the only call here routed through apiService3. The token is forwarded unchanged.
     */
    fun FetchProgress(token: String)
    {
        fetchprogress.postValue(Resource.loading(null))
        RetrofitBuilder.apiService3.FETCHPROGRESS(token).enqueue(object :Callback<CourseProgressModel>
        {
            override fun onResponse(call: Call<CourseProgressModel>, response: Response<CourseProgressModel>)
            {
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        fetchprogress.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        fetchprogress.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    fetchprogress.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    fetchprogress.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<CourseProgressModel>, t: Throwable)
            {
                fetchprogress.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * This call and SendVideoTrack post into the same videoWatchModel. An observer cannot tell
     * which call produced a value, and whichever reply arrives last replaces the other.
     */
    fun SendVideoInfo(token: String,videoWatchReqModel: VideoWatchReqModel)
    {
        videoWatchModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.SENDVIDEOINFO(token,videoWatchReqModel).enqueue(object :Callback<VideoWatchModel>
        {
            override fun onResponse(call: Call<VideoWatchModel>, response: Response<VideoWatchModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        videoWatchModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        videoWatchModel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    videoWatchModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    videoWatchModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<VideoWatchModel>, t: Throwable)
            {
                videoWatchModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * Unlike SendVideoInfo, this sends no token and goes through apiService2. Its result lands in
     * the shared videoWatchModel.
     */
    fun SendVideoTrack(videoTrackReqModel: VideoTrackReqModel)
    {
        videoWatchModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService2.SENDVIDEOTRACK(videoTrackReqModel).enqueue(object :Callback<VideoWatchModel>
        {
            override fun onResponse(call: Call<VideoWatchModel>, response: Response<VideoWatchModel>)
            {
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        videoWatchModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        videoWatchModel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    videoWatchModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    videoWatchModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<VideoWatchModel>, t: Throwable)
            {
                videoWatchModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * The result lands in vWatchDataModel, separate from the videoWatchModel used by the two send
     * calls.
     */
    fun GetVideoInfo(token: String,vWatchReqModel: VWatchReqModel)
    {
        vWatchDataModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.GETVIDEOINFO(token,vWatchReqModel).enqueue(object :Callback<VWatchDataModel>
        {
            override fun onResponse(call: Call<VWatchDataModel>, response: Response<VWatchDataModel>)
            {
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        vWatchDataModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        vWatchDataModel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    vWatchDataModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    vWatchDataModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<VWatchDataModel>, t: Throwable)
            {
                vWatchDataModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * The reply goes to certificateDataModel, read through getCERtificateInfo.
     */
    fun GetCertificateInfo(token: String,certificateReqModel: CertificateReqModel)
    {
        certificateDataModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.GETCERTIFICATEINFO(token,certificateReqModel).enqueue(object :Callback<CertificateDataModel>
        {
            override fun onResponse(call: Call<CertificateDataModel>, response: Response<CertificateDataModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        certificateDataModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        certificateDataModel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    certificateDataModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    certificateDataModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<CertificateDataModel>, t: Throwable)
            {
                certificateDataModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * This goes through GETCOUPON and posts into couponDataModel. Both the SUCCESS and FAIL flags
     * arrive as success.
     */
    fun GetCOuponInfo(token: String,couponReqModel: CouponReqModel)
    {
        couponDataModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.GETCOUPON(token,couponReqModel).enqueue(object :Callback<CouponModel>
        {
            override fun onResponse(call: Call<CouponModel>, response: Response<CouponModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        couponDataModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        // A FAIL reply is posted as success with the full body, just like SUCCESS.
                        // Observers of getCouponInfo must read meta.flag themselves to tell the
                        // two apart.
                        couponDataModel.postValue(Resource.success(response.body()))
                    }
                }
                else if(response.code() == 500)
                {
                    couponDataModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    couponDataModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<CouponModel>, t: Throwable)
            {
                couponDataModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * The result goes to fetchcompetation, read through getCompetation.
     */
    fun FetchCompetation(token: String)
    {
        fetchcompetation.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.GETCOMPETATION(token).enqueue(object :Callback<CompetationModel>
        {
            override fun onResponse(call: Call<CompetationModel>, response: Response<CompetationModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        fetchcompetation.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        fetchcompetation.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    fetchcompetation.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    fetchcompetation.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<CompetationModel>, t: Throwable)
            {
                fetchcompetation.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    fun FetchChatGroup(token: String)
    {
        chatDataModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.GETCHAT(token).enqueue(object :Callback<ChatDataModel>
        {
            override fun onResponse(call: Call<ChatDataModel>, response: Response<ChatDataModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        chatDataModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        // This model's failure text comes from meta.msg, not meta.message.
                        // FileUplod, FetchConfig, FetchPremium and FetchPremiumNew read msg the
                        // same way.
                        chatDataModel.postValue(Resource.error(null,response.body()!!.meta!!.msg.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    chatDataModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    chatDataModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<ChatDataModel>, t: Throwable)
            {
                chatDataModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * This multipart upload goes through apiService1. category travels as its own RequestBody part
     * beside the file part.
     */
    fun FileUplod(token: String,file: MultipartBody.Part,category:RequestBody)
    {
        uplodFile.postValue(Resource.loading(null))
        RetrofitBuilder.apiService1.uploadFile(token, file, category).enqueue(object : Callback <UploadModel>
        {
            override fun onResponse(call: Call<UploadModel>, response: Response<UploadModel>)
            {
                if (response.isSuccessful()) {
                    if (response.body()!!.meta!!.flag == "SUCCESS")
                    {
                        uplodFile.postValue(Resource.success(response.body()))
                    }
                    if (response.body()!!.meta!!.flag == "FAIL")
                    {
                        uplodFile.postValue(Resource.error(null,response.body()!!.meta!!.msg.toString()))
                    }
                }
                else if (response.code() == 500) {
                    uplodFile.postValue(Resource.error(null, "Internal Server Error"))
                } else {
                    uplodFile.postValue(Resource.error(null, "something went wrong"))
                }
            }

            override fun onFailure(call: Call<UploadModel>, t: Throwable)
            {
                uplodFile.postValue(Resource.error(null, "something went wrong"))
            }
        })
    }

    /**
     * This is also a multipart upload through apiService1. The file goes with category, albumid
     * and desc, each as a separate RequestBody part, in that order.
     */
    fun FileUplod1(token: String, file: MultipartBody.Part, category: RequestBody, albumid: RequestBody,desc: RequestBody)
    {
        uplodFile1.postValue(Resource.loading(null))
        RetrofitBuilder.apiService1.uploadFile1(token, file, category, albumid,desc).enqueue(object : Callback <UploadCompetationModel>
        {
            override fun onResponse(call: Call<UploadCompetationModel>, response: Response<UploadCompetationModel>)
            {
                Log.d("MU",response.body()?.meta?.message.toString())
                if (response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag == "SUCCESS")
                    {
                        uplodFile1.postValue(Resource.success(response.body()))
                    }
                    if (response.body()!!.meta!!.flag == "FAIL")
                    {
                        uplodFile1.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if (response.code() == 500) {
                    uplodFile1.postValue(Resource.error(null, "Internal Server Error"))
                } else {
                    uplodFile1.postValue(Resource.error(null, "something went wrong"))
                }
            }

            override fun onFailure(call: Call<UploadCompetationModel>, t: Throwable)
            {
                uplodFile1.postValue(Resource.error(null, "something went wrong"))
            }
        })
    }

    /**
     * This request carries no token. The result is stored in fetconfig, and failure text is read
     * from meta.msg.
     */
    fun FetchConfig()
    {
        fetconfig.postValue(Resource.loading(null))
        RetrofitBuilder.apiService2.GETCONFIG().enqueue(object :Callback<ConfigModel>
        {
            override fun onResponse(call: Call<ConfigModel>, response: Response<ConfigModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        fetconfig.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        fetconfig.postValue(Resource.error(null,response.body()!!.meta!!.msg.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    fetconfig.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    fetconfig.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<ConfigModel>, t: Throwable)
            {
                fetconfig.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * This goes through apiService2. The reply lands in studentDataModel whether the flag is
     * SUCCESS or FAIL.
     */
    fun SendstudentInfo(token: String,studentReqModel:StudentReqModel)
    {
        studentDataModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService2.SAVESTUDENTINFO(token,studentReqModel).enqueue(object :Callback<StudentDataModel>
        {
            override fun onResponse(call: Call<StudentDataModel>, response: Response<StudentDataModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        studentDataModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        // A FAIL reply is posted as success with the body, so observers of
                        // getStudent must check meta.flag to tell the two apart.
                        studentDataModel.postValue(Resource.success(response.body()))
                    }
                }
                else if(response.code() == 500)
                {
                    studentDataModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    studentDataModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<StudentDataModel>, t: Throwable)
            {
                studentDataModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * This request carries no token and goes through apiService2. The failure text comes from
     * meta.message.
     */
    fun FetchNotification()
    {
        notificationDataModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService2.GETNOTIFICATION().enqueue(object :Callback<NotificationDataModel>
        {
            override fun onResponse(call: Call<NotificationDataModel>, response: Response<NotificationDataModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        notificationDataModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        notificationDataModel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    notificationDataModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    notificationDataModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<NotificationDataModel>, t: Throwable)
            {
                notificationDataModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * Results go to meetingDataModel. FetchPremiumMeeting keeps a separate LiveData of the same
     * type.
     */
    fun FetchMeeting(token: String)
    {
        meetingDataModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService2.GETLIVECLASSES().enqueue(object :Callback<MeetingDataModel>
        {
            override fun onResponse(call: Call<MeetingDataModel>, response: Response<MeetingDataModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        meetingDataModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        meetingDataModel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    meetingDataModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    meetingDataModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<MeetingDataModel>, t: Throwable)
            {
                meetingDataModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * This shares MeetingDataModel with FetchMeeting but posts into its own
     * premiummeetingDataModel, so the premium list and the regular list never replace each other.
     */
    fun FetchPremiumMeeting(token: String)
    {
        premiummeetingDataModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService2.GETPREMIUMLIVECLASSES().enqueue(object :Callback<MeetingDataModel>
        {
            override fun onResponse(call: Call<MeetingDataModel>, response: Response<MeetingDataModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        premiummeetingDataModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        premiummeetingDataModel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    premiummeetingDataModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    premiummeetingDataModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<MeetingDataModel>, t: Throwable)
            {
                premiummeetingDataModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * This goes through dyteService rather than the apiService family. The three strings are
     * passed through unchanged, together with the request body.
     */
    fun FetchDyteToken(dyteReqModel: DyteReqModel,authersition:String,meetid:String,orgid:String)
    {
        dyteDataModel.postValue(Resource.loading(null))
        // The arguments go in the order authersition, orgid, meetid, which is not this method's
        // own parameter order (meetid comes before orgid there). When changing either signature,
        // keep this call lined up with GETAUTHLIVECLASSES rather than with the parameter list.
        RetrofitBuilder.dyteService.GETAUTHLIVECLASSES(authersition,orgid,meetid,dyteReqModel).enqueue(object :Callback<DyteDataModel>
        {
            override fun onResponse(call: Call<DyteDataModel>, response: Response<DyteDataModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    // This reply has no meta block, so the outcome comes from a top-level Boolean.
                    // A null body or a null success throws here. false goes to the else branch, so
                    // unlike the meta-based calls, every 2xx reply posts exactly one value.
                    if (response.body()?.success!!)
                    {
                        dyteDataModel.postValue(Resource.success(response.body()))
                    }
                    else
                    {
                        dyteDataModel.postValue(Resource.error(null,response.body()!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    dyteDataModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    dyteDataModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<DyteDataModel>, t: Throwable)
            {
                dyteDataModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    fun ViewNotification(token: String,notifireq:NotiViewReqModel)
    {
        // Nothing is posted before or after this call, so callers get no loading state and no
        // result. The !! on a 2xx reply still runs and throws when the body is null.
        RetrofitBuilder.apiService2.GETVIEWCOUNT(token,notifireq).enqueue(object :Callback<NotificationDataModel>
        {
            override fun onResponse(call: Call<NotificationDataModel>, response: Response<NotificationDataModel>)
            {
                if(response.isSuccessful())
                {
                    if (response.body()?.meta!!.flag == "FAIL")
                    {
                    }
                    else
                    {
                    }
                }
                else if(response.code() == 500)
                {
                }
                else
                {
                }
            }

            override fun onFailure(call: Call<NotificationDataModel>, t: Throwable)
            {
            }
        })
    }

    /**
     * The parameters are taken as (request, token) but are passed to DEVICETOKEN as (token,
     * request). Like ViewNotification, this posts nothing to any LiveData.
     */
    fun DeviceToken(deviceTokenReqModel: DeviceTokenReqModel,token:String)
    {
        RetrofitBuilder.apiService.DEVICETOKEN(token,deviceTokenReqModel).enqueue(object :Callback<LoginModel>
        {
            override fun onResponse(call: Call<LoginModel>, response: Response<LoginModel>)
            {
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag == "FAIL")
                    {
                    }
                    else
                    {
                    }
                }
                else if(response.code() == 500)
                {
                }
                else
                {
                }
            }

            override fun onFailure(call: Call<LoginModel>, t: Throwable)
            {
            }
        })
    }

    /**
     * This uses the COUPON endpoint and Coupon1Model. Its results go to couponDataModel1, apart
     * from GetCOuponInfo's couponDataModel, so the two coupon calls never overwrite each other.
     */
    fun GetCOuponInfo1(token: String,couponReqModel: CouponReqModel1)
    {
        couponDataModel1.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.COUPON(token,couponReqModel).enqueue(object :Callback<Coupon1Model>
        {
            override fun onResponse(call: Call<Coupon1Model>, response: Response<Coupon1Model>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        couponDataModel1.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        // FAIL is posted as success here too. Observers of getCouponInfo1 read
                        // meta.flag to tell the two outcomes apart.
                        couponDataModel1.postValue(Resource.success(response.body()))
                    }
                }
                else if(response.code() == 500)
                {
                    couponDataModel1.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    couponDataModel1.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<Coupon1Model>, t: Throwable)
            {
                couponDataModel1.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * This goes through apiService2 and posts into blockDataModel1, read by getBlock.
     */
    fun BlockUser(token: String,blockReqModel: BlockReqModel1)
    {
        blockDataModel1.postValue(Resource.loading(null))
        RetrofitBuilder.apiService2.BLOCK(token,blockReqModel).enqueue(object :Callback<BlockModel>
        {
            override fun onResponse(call: Call<BlockModel>, response: Response<BlockModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        blockDataModel1.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        // A FAIL reply to a block request is delivered as success with the body.
                        // getBlock observers must check meta.flag.
                        blockDataModel1.postValue(Resource.success(response.body()))
                    }
                }
                else if(response.code() == 500)
                {
                    blockDataModel1.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    blockDataModel1.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<BlockModel>, t: Throwable)
            {
                blockDataModel1.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * This loads interests through apiService2. A FAIL flag becomes an error carrying
     * meta.message, unlike SaveInterest, which delivers it as success.
     */
    fun InterestPage(token: String)
    {
        interestmodel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService2.GETINTEREST(token).enqueue(object :Callback<InterestModel>
        {
            override fun onResponse(call: Call<InterestModel>, response: Response<InterestModel>)
            {
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        interestmodel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        interestmodel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    interestmodel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    interestmodel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<InterestModel>, t: Throwable)
            {
                interestmodel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * SaveInterest and SaveQuestion share the SaveInterestModel reply type but post into separate
     * LiveData, so one screen's save does not reach the other's observer.
     */
    fun SaveInterest(token: String,reqInterestModel: ReqInterestModel)
    {
        saveinterestmodel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService2.SAVEINTEREST(token,reqInterestModel).enqueue(object :Callback<SaveInterestModel>
        {
            override fun onResponse(call: Call<SaveInterestModel>, response: Response<SaveInterestModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        saveinterestmodel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        // FAIL is delivered as success. The observer distinguishes the two
                        // outcomes by meta.flag.
                        saveinterestmodel.postValue(Resource.success(response.body()))
                    }
                }
                else if(response.code() == 500)
                {
                    saveinterestmodel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    saveinterestmodel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<SaveInterestModel>, t: Throwable)
            {
                saveinterestmodel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * The reply goes to savequestionmodel, never to saveinterestmodel, even though the reply type
     * is the same.
     */
    fun SaveQuestion(token: String,reqQuestionModel: ReqQuestionModel)
    {
        savequestionmodel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService2.SAVEUSERQUESTION(token,reqQuestionModel).enqueue(object :Callback<SaveInterestModel>
        {
            override fun onResponse(call: Call<SaveInterestModel>, response: Response<SaveInterestModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        savequestionmodel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        // As in SaveInterest, a FAIL reply is posted as success with the body.
                        savequestionmodel.postValue(Resource.success(response.body()))
                    }
                }
                else if(response.code() == 500)
                {
                    savequestionmodel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    savequestionmodel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<SaveInterestModel>, t: Throwable)
            {
                savequestionmodel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * The failure text comes from meta.msg. Results go to premiumDataModel, separate from
     * FetchPremiumNew's premiumDataModelNew.
     */
    fun FetchPremium(token: String)
    {
        premiumDataModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.GETPREMIUM(token).enqueue(object :Callback<PremiumDataModel>
        {
            override fun onResponse(call: Call<PremiumDataModel>, response: Response<PremiumDataModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        premiumDataModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        premiumDataModel.postValue(Resource.error(null,response.body()!!.meta!!.msg.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    premiumDataModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    premiumDataModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<PremiumDataModel>, t: Throwable)
            {
                premiumDataModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * This uses the GETPREMIUMNEW endpoint and its own PremiumNewModel LiveData. Failure text
     * comes from meta.msg.
     */
    fun FetchPremiumNew(token: String)
    {
        premiumDataModelNew.postValue(Resource.loading(null))
        RetrofitBuilder.apiService.GETPREMIUMNEW(token).enqueue(object :Callback<PremiumNewModel>
        {
            override fun onResponse(call: Call<PremiumNewModel>, response: Response<PremiumNewModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        premiumDataModelNew.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        premiumDataModelNew.postValue(Resource.error(null,response.body()!!.meta!!.msg.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    premiumDataModelNew.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    premiumDataModelNew.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<PremiumNewModel>, t: Throwable)
            {
                premiumDataModelNew.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * pagnum is forwarded unchanged. Each page's reply replaces the previous value in
     * reelsDataModel, so the observer has to keep any list built from earlier pages.
     */
    fun FetchReels(token: String,pagnum: Int)
    {
        reelsDataModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService2.GETREELS(token,pagnum).enqueue(object :Callback<ReelsDataModel>
        {
            override fun onResponse(call: Call<ReelsDataModel>, response: Response<ReelsDataModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        reelsDataModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        reelsDataModel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    reelsDataModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    reelsDataModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<ReelsDataModel>, t: Throwable)
            {
                reelsDataModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * This goes through apiService2. The like result goes to reelsLikeDataModel, which has no
     * getter below, so observers read the field directly.
     */
    fun Savelike(token: String,reelsReqModel: ReelLikeReqModel)
    {
        reelsLikeDataModel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService2.SAVELIKE(token,reelsReqModel).enqueue(object :Callback<ReelLikeModel>
        {
            override fun onResponse(call: Call<ReelLikeModel>, response: Response<ReelLikeModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        reelsLikeDataModel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        // A FAIL reply to a like is posted as success, so the observer sees the
                        // body either way and reads meta.flag.
                        reelsLikeDataModel.postValue(Resource.success(response.body()))
                    }
                }
                else if(response.code() == 500)
                {
                    reelsLikeDataModel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    reelsLikeDataModel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<ReelLikeModel>, t: Throwable)
            {
                reelsLikeDataModel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * The reply type is DemoReqModel, stored in createDemomodel and read back through
     * getDemoOrderData.
     */
    fun CreateDemoRequest(token: String, createOrderReqModel: CreateDemoReqModel)
    {
        createDemomodel.postValue(Resource.loading(null))
        RetrofitBuilder.apiService2.CREATEDEMO(token,createOrderReqModel).enqueue(object :Callback<DemoReqModel>
        {
            override fun onResponse(call: Call<DemoReqModel>, response: Response<DemoReqModel>)
            {
                Log.d("RES",response.toString())
                if(response.isSuccessful())
                {
                    if (response.body()!!.meta!!.flag== "SUCCESS")
                    {
                        createDemomodel.postValue(Resource.success(response.body()))
                    }
                    if(response.body()!!.meta!!.flag == "FAIL")
                    {
                        createDemomodel.postValue(Resource.error(null,response.body()!!.meta!!.message.toString()))
                    }
                }
                else if(response.code() == 500)
                {
                    createDemomodel.postValue(Resource.error(null,"Internal Server Error"))
                }
                else
                {
                    createDemomodel.postValue(Resource.error(null,"something went wrong"))
                }
            }

            override fun onFailure(call: Call<DemoReqModel>, t: Throwable)
            {
                createDemomodel.postValue(Resource.error(null,"something went wrong"))
            }
        })
    }

    /**
     * Each getter returns the very object stored in its field, upcast to LiveData. Observing
     * through a getter and through the field gives the same stream.
     */
    fun getDemoOrderData(): LiveData<Resource<DemoReqModel>>
    {
        return createDemomodel
    }

    fun getReelsData(): LiveData<Resource<ReelsDataModel>>
    {
        return reelsDataModel
    }

    fun getPremiumData(): LiveData<Resource<PremiumDataModel>>
    {
        return premiumDataModel
    }

    fun getPremiumDataNew(): LiveData<Resource<PremiumNewModel>>
    {
        return premiumDataModelNew
    }

    fun getsaveQuestion(): LiveData<Resource<SaveInterestModel>>
    {
        return savequestionmodel
    }

    fun getsaveInterest(): LiveData<Resource<SaveInterestModel>>
    {
        return saveinterestmodel
    }

    fun getLogin(): LiveData<Resource<LoginModel>>
    {
        return loginmodel
    }

    fun getUpdateprofile_2(): LiveData<Resource<LoginModel>>
    {
        return updateprofile
    }

    fun getSignup(): LiveData<Resource<SignupModel>>
    {
        return signupmodel
    }

    fun getForget(): LiveData<Resource<ForgetpassModel>>
    {
        return forgetmodel
    }

    fun getOtpVerify(): LiveData<Resource<VerifyotpModel>>
    {
        return verifymodel
    }

    fun getHomePage(): LiveData<Resource<HomePageModel>>
    {
        return homepagemodel
    }

    fun getLessonPage(): LiveData<Resource<AlbumInfoModel>>
    {
        return lessonpagemodel
    }

    fun getCreateOrder(): LiveData<Resource<CreateOrderModel>>
    {
        return createordermodel
    }

    fun getUpdateOrder(): LiveData<Resource<UpdateOrderModel>>
    {
        return updateordermodel
    }

    fun getEbook(): LiveData<Resource<EbookModel>>
    {
        return ebookModel
    }

    fun getProfile(): LiveData<Resource<ProfileProgressModel>>
    {
        return fetchprofile
    }

    fun getProgress(): LiveData<Resource<CourseProgressModel>>
    {
        return fetchprogress
    }

    /**
     * This only returns the LiveData shared by SendVideoInfo and SendVideoTrack; it sends nothing.
     */
    fun sendVideoInfo(): LiveData<Resource<VideoWatchModel>>
    {
        return videoWatchModel
    }

    fun getVideoInfo(): LiveData<Resource<VWatchDataModel>>
    {
        return vWatchDataModel
    }

    fun getCERtificateInfo(): LiveData<Resource<CertificateDataModel>>
    {
        return certificateDataModel
    }

    fun getCouponInfo(): LiveData<Resource<CouponModel>>
    {
        return couponDataModel
    }

    fun getCompetation(): LiveData<Resource<CompetationModel>>
    {
        return fetchcompetation
    }

    fun getUpload(): LiveData<Resource<UploadModel>>
    {
        return uplodFile
    }

    fun getBlock(): LiveData<Resource<BlockModel>>
    {
        return blockDataModel1
    }

    fun getUpload1(): LiveData<Resource<UploadCompetationModel>>
    {
        return uplodFile1
    }

    fun getConfig(): LiveData<Resource<ConfigModel>>
    {
        return fetconfig
    }

    /**
     * This stream carries both SUCCESS and FAIL replies as success, so consumers inspect
     * meta.flag.
     */
    fun getStudent(): LiveData<Resource<StudentDataModel>>
    {
        return studentDataModel
    }

    fun getChat(): LiveData<Resource<ChatDataModel>>
    {
        return chatDataModel
    }

    fun getNotification(): LiveData<Resource<NotificationDataModel>>
    {
        return notificationDataModel
    }

    fun getLiveClasses(): LiveData<Resource<MeetingDataModel>>
    {
        return meetingDataModel
    }

    fun getPremiumLiveClasses(): LiveData<Resource<MeetingDataModel>>
    {
        return premiummeetingDataModel
    }

    fun getDyteAuthToken(): LiveData<Resource<DyteDataModel>>
    {
        return dyteDataModel
    }

    /**
     * LiveData hands its latest value to every new observer. Posting null stops an earlier login
     * result from being delivered again when a screen re-subscribes. Observers of getLogin must
     * therefore accept a null value as well as a Resource.
     */
    fun clearlogin()
    {
        loginmodel.postValue(null)
    }

    fun getCouponInfo1(): LiveData<Resource<Coupon1Model>>
    {
        return couponDataModel1
    }

    fun getInterest(): LiveData<Resource<InterestModel>>
    {
        return interestmodel
    }

}
