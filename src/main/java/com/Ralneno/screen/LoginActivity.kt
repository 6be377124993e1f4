/*
 * Runs the sign-in screen: email and password login plus Facebook and Google sign-in, all ending
 * in requests on a shared view model. The observers of that view model save the returned token and
 * profile, then pick the next screen. onCreate builds the Google client, the Facebook callback and
 * login managers and the click listeners before the view model and its observers, because clicks
 * and activity results call into all of them. Both social flows read the profile from the provider
 * and post a signup request. Provider results come back through onActivityResult, which handles
 * the Google result itself and passes every request to the Facebook callback manager.
 */
package com.Ralneno.screen

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.Ralneno.ColorPickersample
import com.Ralneno.R
import com.Ralneno.application.Myapp
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.LoginModel
import com.Ralneno.model.LoginReqModel
import com.Ralneno.model.SignupModel
import com.Ralneno.model.SignupReqModel
import com.Ralneno.util.PrefManager
import com.Ralneno.util.ValidationUtils
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_login.*

import org.json.JSONException
import org.json.JSONObject

import unnamed.CommonViewModel
import unnamed.Status

class LoginActivity : BaseActivity(), View.OnClickListener {
    lateinit var mypref: PrefManager
    lateinit var dialog: CustomDialog
    lateinit var validation: ValidationUtils
    lateinit var gson: Gson
    lateinit var viewModel: CommonViewModel
    /**
     * Request code given to startActivityForResult for the Google chooser; onActivityResult
     * compares against it to pick out the Google result.
     */
    private val RC_SIGN_IN = 1
    private var mGoogleSignInClient: GoogleSignInClient? = null
    lateinit var loginManager: LoginManager
    /**
     * Assigned in facebookLogin, which onCreate calls; onActivityResult dereferences it with !!,
     * so it must be set before any result arrives.
     */
    private var callbackManager: CallbackManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)


        mypref = PrefManager(this)
        dialog = CustomDialog(this)
        gson = Gson()
        dialog.hidSystemUI()


// Configure Google Sign In for Google Login call API.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
        // The client is kept so signIn can get its chooser intent and signOut can clear the
        // account after a Google result.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

//Configure sdk for Facebook Login Call API.
        FacebookSdk.sdkInitialize(this)
        callbackManager = CallbackManager.Factory.create()
        // facebookLogin assigns the lateinit loginManager that the fb click branch uses, so it
        // must run before any click can reach that branch.
        facebookLogin()
        validation = ValidationUtils(this)

        // Each listener forwards to onClick, which dispatches on the view id, so a new button
        // needs both a listener here and a branch there.
        txt_back.setOnClickListener {
            onClick(txt_back)
        }
        txt_forgotpass.setOnClickListener {
            onClick(txt_forgotpass)

        }
        txt_signup.setOnClickListener {
            onClick(txt_signup)
        }
        btn_login.setOnClickListener {
            onClick(btn_login)
        }
        fb.setOnClickListener {
            onClick(fb)
        }
        google.setOnClickListener {
            onClick(google)
        }
        // Lets links inside the text of txt_link1 respond to taps.
        txt_link1.setMovementMethod(LinkMovementMethod.getInstance())
txt_link1.setOnClickListener { v -> v.findViewById<TextView>(R.id.txt_link1).setMovementMethod(LinkMovementMethod.getInstance()); }
        // setupObserver reads viewModel, so setupViewModel has to run first.
        setupViewModel()
        setupObserver()
    }


    fun setupViewModel() {

        // ViewModelProviders.of(this) returns the same instance for this activity across
        // configuration changes, so observers attached again after a rotation receive the last
        // posted state.
        viewModel = ViewModelProviders.of(this)[CommonViewModel::class.java]
    }


    fun setupObserver() {
        // Login stream: LOADING shows the progress dialog, while SUCCESS and ERROR hide it; on
        // success the token and the whole profile, serialized to JSON by Gson, are saved before
        // leaving the screen.
        viewModel.getLogin().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {

                    dialog.hideDialog()
                    // Both the model and its data are force-unwrapped, so a success without a
                    // payload throws here.
                    mypref.setUsertoken((it.data as LoginModel).data!!.token)
                    mypref.setProfile(gson.toJson((it.data as LoginModel).data!!))

                    //Mixpanel Code for Data Token.
                    val map: HashMap<String, String> = HashMap()
                    map["full_name"] = "" + (it.data as LoginModel).data!!.firstName + (it.data as LoginModel).data!!.lastName
                    map["email"] = "" + (it.data as LoginModel).data!!.email
                    map["sign_in_channel"] = "manual"
                    // Only source and email reach the analytics tracker, under the event "Login";
                    // email is read with ?. and may be null.
                    var props = JSONObject()
                    props.put("source", "Android")
                    props.put("email", (it.data as LoginModel).data?.email)
                    Myapp.getInstance().mMixpanel.track("Login", props)

                    val mobile= (it.data as LoginModel).data!!.mobile
                    // An empty mobile number sends the user to ColorPickersample, anything else to
                    // HomeScreen; a null mobile throws because of !!. For example, a mobile of ""
                    // opens ColorPickersample.
                    if(mobile!!.isEmpty())
                    {
                        startActivity(Intent(this, ColorPickersample::class.java))
                        finish()
                    }else{
                        var intent = Intent(this, HomeScreen::class.java);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent)
                        // finish removes this screen so Back does not return to the login form.
                        finish()
                    }

                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
                Status.ERROR -> {
                    //Handle Error
                    dialog.hideDialog()
                    // Shows the message carried by the error result.
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()

                }
                else -> {}
            }
        })

        // Signup stream, used by both social flows: it routes like login but first shows the
        // server's meta message, and it sends nothing to analytics.
        viewModel.getSignup().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    dialog.showToast((it.data as SignupModel).meta!!.message.toString())
                    mypref.setUsertoken((it.data as SignupModel).data!!.token)
                    mypref.setProfile(gson.toJson((it.data as SignupModel).data!!))
                    val mobile= (it.data as SignupModel).data!!.mobile


                    if(mobile!!.isEmpty())
                    {
                        startActivity(Intent(this, ColorPickersample::class.java))
                        finish()
                    }else{
                        var intent = Intent(this, HomeScreen::class.java);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent)
                        finish()
                    }

                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
                Status.ERROR -> {
                    //Handle Error
                    dialog.hideDialog()
                    dialog.showToast("" + (it.message).toString())
                }
                else -> {}
            }
        })
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login -> {


                // Checks run in order: both fields filled, then email format, then connectivity,
                // and a request goes out only when all pass. For example, a blank password shows
                // the mandatory-fields toast even if the email is malformed.
                if (!edtxt_email.text.toString().equals("") && !edtxt_pass.text.toString().equals("")) {

                    if (!validation.isValidEmail(edtxt_email.text.toString())) {
                        dialog.showToast(getString(R.string.string_validemail))
                    } else if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {

                        // LoginReqModel takes positional fields, and "login" and "android" are
                        // fixed for every manual login.
                        val login = LoginReqModel(edtxt_email.text.toString(), "login", edtxt_pass.text.toString(), "android")
                        viewModel.Login(login)
                    } else {
                        dialog.warningDialog()
                    }
                } else {
                    dialog.showToast(getString(R.string.string_allfieldmandatory))
                }


            }
            R.id.txt_back -> {
                onBackPressed()

            }
            R.id.txt_forgotpass -> {
                startActivity(Intent(this, ForgotPasswordActivity::class.java))
            }
            R.id.txt_signup -> {
                startActivity(Intent(this, SignupActivity::class.java))
            }
            R.id.fb -> {
                if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {

                    // The result comes back through callbackManager in onActivityResult, then
                    // reaches the callback registered in facebookLogin.
                    loginManager.logInWithReadPermissions(this, listOf("email", "public_profile", "user_birthday"))
                } else {
                    dialog.warningDialog()
                }

            }
            R.id.google -> {
                if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
                    signIn()
                } else {
                    dialog.warningDialog()
                }

            }

        }
    }

    private fun signIn() {
        // Relies on onCreate having built the client; the chooser result returns to
        // onActivityResult under RC_SIGN_IN.
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    fun facebookLogin() {
        loginManager = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create()

        // On success a Graph "me" request fetches the profile and turns it into a facebook signup
        // request; cancel and error are only logged, so the user sees no message.
        loginManager.registerCallback(callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        val accessToken = loginResult.accessToken
                        val request = GraphRequest.newMeRequest(
                                accessToken
                        ) { `object`, response ->
                            if (`object` != null) {
                                try {
                                    val name = `object`.getString("name")
                                    // getString throws JSONException when a field is missing, for
                                    // example when the user withheld email; the catch below shows
                                    // that as a toast.
                                    val email = `object`.getString("email")
                                    val profile_id = `object`.getString("id")
                                    // The avatar link is built from the profile id instead of
                                    // being fetched.
                                    val image_url = "https://graph.facebook.com/$profile_id/picture?type=normal"
                                    Log.d("MSG", "$name-$email")


                                    val signup = SignupReqModel(email, name, image_url, "", "facebook", profile_id, "signup", "", "android")
                                    // Revokes permissions and logs out of Facebook right after
                                    // reading the profile, before the signup request is sent; the
                                    // app's own token comes from the signup response.
                                    disconnectFromFacebook()
                                    val map: HashMap<String, String> = HashMap()
                                    map["full_name"] = "" + name
                                    map["email"] = "" + email
                                    map["sign_in_channel"] = "Facebook"
                                    viewModel.Signup(signup)

                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    dialog.showToast("" + (e.message).toString())
                                } catch (e: NullPointerException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        val bundle = Bundle()
                        // The Graph "fields" parameter chooses which profile fields come back;
                        // name, email and id are the ones read above.
                        bundle.putString("fields", "id, name, email, gender, birthday")
                        request.parameters = bundle
                        request.executeAsync()
                    }

                    override fun onCancel() {
                        Log.v("LoginScreen", "---onCancel")
                    }

                    override fun onError(error: FacebookException) {
                        Log.v("LoginScreen", "----onError: " + error.message)
                    }
                })
    }


    fun disconnectFromFacebook() {
        // With no current token there is nothing to revoke.
        if (AccessToken.getCurrentAccessToken() == null) {
            return  // already logged out
        }
        // A DELETE on /me/permissions/ revokes the app's grants, and the SDK logout runs only in
        // the callback once that request completes.
        GraphRequest(AccessToken.getCurrentAccessToken(),
                "/me/permissions/", null, HttpMethod.DELETE, GraphRequest.Callback { LoginManager.getInstance().logOut() }).executeAsync()
    }


    //Signs out of the Google client, if one exists.
    fun signOut() {
        // The sign-out result is not awaited; the empty completion listener does nothing.
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient!!.signOut()
                    ?.addOnCompleteListener(this
                    ) {

                    }
        }
    }


    //Manage google login and fb login flow
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // getSignedInAccountFromIntent returns a finished task, so getResult either gives the
        // account or throws ApiException.
        if (requestCode == RC_SIGN_IN) { // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                // displayName, email and id can be null on a Google account and go into
                // SignupReqModel as they are, with a blank image URL.
                account?.let {
                    val name = it.displayName
                    val email = it.email
                    val profile_id = it.id
                    Log.d("MSG", "$name-$email")


                    val signup = SignupReqModel(email, name, "", "", "google", profile_id, "signup", "", "android")
                    val map: HashMap<String, String> = HashMap()
                    map["full_name"] = "" + name
                    map["email"] = "" + email
                    map["sign_in_channel"] = "Google"
                    // Clears the signed-in Google account, so the next Google tap goes through the
                    // chooser again.
                    signOut()
                    signOut()
                    // The request feeds the signup stream observed in setupObserver.
                    viewModel.Signup(signup)

                }
            } catch (e: ApiException) {
                // The ApiException status code indicates the detailed failure reason.

                Log.e("TAG", "signInResult:failed code=" + e.statusCode)
            }
        }

        // Runs for every request code, including RC_SIGN_IN, so the Facebook callback gets its
        // result; the !! depends on facebookLogin having run.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
    }

}
