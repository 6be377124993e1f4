/*
 * Retrofit interface that declares the app's HTTP endpoints as methods, each returning a Call<T>
 * that does nothing until the caller runs execute() or enqueue(), after which the JSON response is
 * converted into the named model type. Paths are relative to the base URL of the Retrofit instance
 * that creates this interface. Most calls send the session token in an x-auth-token header. Where
 * that token parameter is nullable, Retrofit leaves the header out on null rather than failing, so
 * the server decides how to treat an anonymous request. GETAUTHLIVECLASSES differs: it sends an
 * Authorization header and fills organisation and meeting ids into the path. The multipart upload
 * methods build form parts instead of a JSON body.
 */
package com.Ralneno.networking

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

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * LOGIN and SIGNUP both post to user/mobile_login_signup and differ only in their request and
 * response types, so the server, not the path, separates the two cases; neither sends a token.
 */
interface ApiService {
    /*==========USER LOGIN===============*/

    @POST("user/mobile_login_signup")
    fun LOGIN(@Body loginReqModel: LoginReqModel):Call<LoginModel>

    /**
     * The token here is non-null, so this call always carries x-auth-token. Its reply is parsed
     * with the same LoginModel type as LOGIN.
     */
    @POST("user/update-user/deviceId")
    fun DEVICETOKEN( @Header("x-auth-token") token: String,
                           @Body deviceTokenReqModel: DeviceTokenReqModel):Call<LoginModel>

    /*===========USER SIGNUP==============*/
    @POST("user/mobile_login_signup")
    fun SIGNUP(@Body signupReqModel: SignupReqModel):Call<SignupModel>

    /*===========VIDEO PROGRESS==============*/

    @GET("tracking/average-watch-time-user-app")
    fun FETCHPROGRESS(@Header("x-auth-token") token: String?):
            Call<CourseProgressModel>

    /*===========PROFILE PROGRESS==============*/

    @POST("mobile_order/fetch_purchased_lessons")
    fun FETCHPROFILE(@Header("x-auth-token") token: String?):
            Call<ProfileProgressModel>

    /*===========UPDATE PROFILE==============*/

    @POST("user/update_profile")
    fun UPDATEPROFILE(@Header("x-auth-token") token: String?,
                      @Header("user_email") emailid: String?,
                      @Body updateReqModel: SignupUpdateReqModel?):
            Call<LoginModel>

    /*==========USER FORGET===============*/

    @POST("user/reset_password_mobile/generateotp")
    fun FORGET(@Body forgetReqModel: ForgetReqModel):Call<ForgetpassModel>
    /*==========USER VERIFY===============*/

    @POST("user/reset_password_mobile/verify_otp")
    fun VERIFYOTP(@Body verifyotpReqModel: VerifyotpReqModel):Call<VerifyotpModel>
    /*==========USER LIVE CLASSES===============*/

    @GET("meeting/get-meeting")
    fun GETLIVECLASSES():Call<MeetingDataModel>

    /**
     * The premium meeting list and GETLIVECLASSES share MeetingDataModel, and neither sends a
     * token.
     */
    @GET("meeting/get-meeting-premium")
    fun GETPREMIUMLIVECLASSES():Call<MeetingDataModel>

    /**
     * Unauthenticated fetch of sent push notifications; GETVIEWCOUNT below is parsed into the same
     * NotificationDataModel.
     */
    @GET("push-notification/get-all-sent-push-notification")
    fun GETNOTIFICATION():Call<NotificationDataModel>

    /**
     * App configuration is fetched with no headers, so it can run before any login.
     */
    @GET("feature/get-app-config")
    fun GETCONFIG():Call<ConfigModel>


 /*==========BLOCK===============*/
    @GET("community/get-all")
    fun GETCHAT(@Header("x-auth-token" ) token: String):Call<ChatDataModel>
    /**
     * Blocks a user; a null token drops the header, but the BlockReqModel1 body is required.
     */
    @POST("block/block-user")
    fun BLOCK(@Header("x-auth-token") token: String?,
              @Body blockReqModel: BlockReqModel1):Call<BlockModel>

    /*==========AUTHANTICATION FOR LIVE CLASSES===============*/

    @POST("organizations/{orgid}/meetings/{metid}/participant")
    fun GETAUTHLIVECLASSES(
        @Header("Authorization") token: String?,
        @Path("orgid") orgid: String?,
        @Path("metid") metid: String?,
        @Body dyteReqModel: DyteReqModel
    ): Call<DyteDataModel>


    /*===========AUTHANTICATION FOR CERTIFICATE==============*/
    @POST("getCertificate/mobile_certificate")
    fun GETCERTIFICATEINFO(
        @Header("x-auth-token") token: String,
        @Body certificateReqModel: CertificateReqModel
    ): Call<CertificateDataModel>
    /*===========AUTHANTICATION FOR COMPETATION==============*/
    @POST("competition/get-all-competition")
    fun GETCOMPETATION(@Header("x-auth-token") token: String?):
            Call<CompetationModel>

    /*===========GET INTEREST SUBJECT==============*/
    @POST("userconfig/create-user-config")
    fun GETINTEREST(@Header("x-auth-token") token: String?):
            Call<InterestModel>

    /*===========SAVE INTEREST SUBJECT==============*/
    @POST("userconfig/update-user-interest")
    fun SAVEINTEREST(@Header("x-auth-token") token: String?,
                     @Body reqInterestModel: ReqInterestModel?):
            Call<SaveInterestModel>

    /*===========SAVE REEL LIKE==============*/
    @POST("competition-submission/reel-like")
    fun SAVELIKE(@Header("x-auth-token") token: String?,
                 @Body reelLikeReqModel: ReelLikeReqModel?):
            Call<ReelLikeModel>

         /*===========SAVE USER QUESTION==============*/
    @POST("userconfig/update-user-questions")
    fun SAVEUSERQUESTION(@Header("x-auth-token") token: String?,
                     @Body reqQuestionModel: ReqQuestionModel?):
            Call<SaveInterestModel>



/**===========ALBUM DETAILS==============*/
@GET("video/album_video_lessons/{id}")
fun AlbumDetails(@Header("x-auth-token") token: String,
                 @Path("id") id:Int,
                 @Query("selectedLanguage")languahe:String):
        Call<AlbumInfoModel>



    /*===========EBOOK==============*/
    @POST("ebook/mobile_app")
    fun EBOOK(@Header("x-auth-token") token: String?,
              @Body ebookReqModel: EbookReqModel):Call<EbookModel>


    @POST("latest_video_mobile/set_latest_video")
    fun SENDVIDEOINFO(@Header("x-auth-token") token: String?,
                      @Body videoWatchReqModel: VideoWatchReqModel?):
            Call<VideoWatchModel>
    /**
     * Posts a VWatchReqModel to fetch video lesson data; the same null-body rule as SENDVIDEOINFO
     * applies.
     */
    @POST("latest_video_mobile/fetch_video_lesson")
    fun GETVIDEOINFO(@Header("x-auth-token") token: String?,
                     @Body vWatchReqModel: VWatchReqModel?):
            Call<VWatchDataModel>

    /**
     * Unlike the other tracking calls, this one sends no token header, and its reply reuses
     * VideoWatchModel from SENDVIDEOINFO.
     */
    @POST("tracking/create-video-track")
    fun SENDVIDEOTRACK(@Body videoTrackReqModel: VideoTrackReqModel):
            Call<VideoWatchModel>

    /**
     * Creates an order entry from CreateOrderReqModel; the body is non-null, so the call always
     * sends a JSON payload.
     */
    @POST("mobile_order/create_order_entry")
    fun CREATEORDER(@Header("x-auth-token") token: String?,
                    @Body createOrderReqModel: CreateOrderReqModel):
            Call<CreateOrderModel>

    /**
     * Updates an order entry; its request and response types are separate from CREATEORDER's.
     */
    @POST("mobile_order/update_order_entry")
    fun UPDATEORDER(@Header("x-auth-token") token: String?,
                    @Body updateOrderReqModel: UpdateOrderReqModel):
            Call<UpdateOrderModel>

    @POST("mobile_order/verify_promocode")
    fun GETCOUPON(@Header("x-auth-token") token: String?,
                  @Body certificateReqModel: CouponReqModel):
            Call<CouponModel>

    /**
     * Applies a promo code through a separate path and separate request and response types from
     * GETCOUPON's verify call.
     */
    @POST("mobile_order/apply-promocode")
    fun COUPON(@Header("x-auth-token") token: String?,
               @Body couponReqModel: CouponReqModel1):
            Call<Coupon1Model>


    /**
     * Despite the GET prefix in its name, this is a POST that sends a NotiViewReqModel and parses
     * the reply as NotificationDataModel.
     */
    @POST("push-notification/update-view-count")
    fun GETVIEWCOUNT(@Header("x-auth-token") token: String?,
                     @Body notiViewReqModel: NotiViewReqModel?):
            Call<NotificationDataModel>

    /**
     * Fetches home page data, attaching the token only when it is non-null.
     */
    @GET("category/mobile_allLesson")
    fun HOMEPAGE(@Header("x-auth-token") token: String?):
            Call<HomePageModel>

    /**
     * Premium course categories; a plain GET with an optional token header.
     */
    @GET("live/get-live-course-category")
    fun GETPREMIUM(@Header("x-auth-token") token: String?):
            Call<PremiumDataModel>

    /**
     * One-on-one listing, parsed into PremiumNewModel rather than PremiumDataModel.
     */
    @GET("live/all-one-on-one")
    fun GETPREMIUMNEW(@Header("x-auth-token") token: String?):
            Call<PremiumNewModel>


    /**
     * Because page is a non-null Int, it is always sent; for example, page 2 requests
     * competition-submission/get-reels?page=2.
     */
    @GET("competition-submission/get-reels")
    fun GETREELS( @Header("x-auth-token") token: String?,
                  @Query("page") page: Int):
            Call<ReelsDataModel>

    /**
     * The body parameter's name does not matter to Retrofit; its type is CreateDemoReqModel, and
     * the reply is parsed as DemoReqModel.
     */
    @POST("one-on-one/book-demo")
    fun CREATEDEMO( @Header("x-auth-token") token: String?,
                    @Body createOrderReqModel: CreateDemoReqModel):
            Call<DemoReqModel>

    /**
     * Posts student details for a competition; the body is required.
     */
    @POST("competition/create-user-details")
    fun SAVESTUDENTINFO( @Header("x-auth-token") token: String?,
                         @Body studentReqModel: StudentReqModel):
            Call<StudentDataModel>


    @Multipart
    @POST("file/upload")
    fun uploadFile(@Header("x-auth-token") token: String?,
                   @Part file: MultipartBody.Part?,
                   @Part("category") category: RequestBody?):
            Call<UploadModel>
    /**
     * Same as uploadFile but posts to the competition endpoint, adding albumId and description
     * text parts, each of which may be null and then left out.
     */
    @Multipart
    @POST("file/competition-upload")
    fun uploadFile1(@Header("x-auth-token") token: String?,
                   @Part file: MultipartBody.Part?,
                   @Part("category") category: RequestBody?,
                    @Part("albumId") albumid: RequestBody?,
                    @Part("description") desc: RequestBody?):
            Call<UploadCompetationModel>

}
