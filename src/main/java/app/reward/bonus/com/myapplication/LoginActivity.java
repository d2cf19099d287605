package app.reward.bonus.com.myapplication;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import app.reward.bonus.com.myapplication.admodule.AddShow;
import app.reward.bonus.com.myapplication.admodule.Constants;
import app.reward.bonus.com.myapplication.admodule.ErrorListner;
import app.reward.bonus.com.myapplication.databinding.ActivityLoginBinding;
import app.reward.bonus.com.myapplication.util.GoogleUtils;
import app.reward.bonus.com.myapplication.util.StoreUserData;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;
    StoreUserData storeUserData;
    CustomLoader customLoader;
    private GoogleUtils googleUtils;
    HashMap<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        storeUserData = new StoreUserData(this);
        customLoader = new CustomLoader(this, false);
        googleUtils = new GoogleUtils(this);

        binding.google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleUtils.signOut();
                googleUtils.signIn();
            }
        });

        googleUtils.setGoogleListener(new GoogleUtils.GoogleListener() {
            @Override
            public void onConnectionFailed(int errorCode, String errorMessage) {
                customLoader.dismissLoader();
                Log.d("googleutils", "onConnectionFailed : " + errorCode + " : " + errorMessage);
            }

            @Override
            public void onLoginSuccess(GoogleSignInAccount googleSignInAccount) {
                try {
                    Log.d("googleutils", "onLoginSuccess : " + googleSignInAccount.getId() + " : " + googleSignInAccount.getDisplayName());
                    map.put("name", googleSignInAccount.getDisplayName());
                    map.put("email", googleSignInAccount.getEmail());
                    map.put("social_id", googleSignInAccount.getId());
                    map.put("type", "g");
                    map.put("code", storeUserData.getString("referral_code"));
                    googleUtils.signOut();
                    getCaptcha(map);
                } catch (Exception e) {
                    customLoader.dismissLoader();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(Status status) {
                customLoader.dismissLoader();
                Log.d("googleutils", "onFailed : " + status.getStatusCode() + " : " + status.getStatusMessage());
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GoogleUtils.RC_SIGN_IN) {
            googleUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void getCaptcha(HashMap<String, String> map) {
        SafetyNet.getClient(this).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(this,
                        new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                            @Override
                            public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
                                if (!response.getTokenResult().isEmpty()) {
                                    map.put("recaptcha", response.getTokenResult());
                                    callLoginApi(map);
                                }
                            }
                        })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            Log.d("", "Error message: " + CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    callLoginApi(map);
                                }
                            }, 350);
                        } else {
                            Log.d("", "Unknown type of error: " + e.getMessage());
                            callLoginApi(map);
                        }
                    }
                });

    }

    private void callLoginApi(HashMap<String, String> map) {
        customLoader.showLoader();
        new AddShow().handleCall(this, Constants.TAG_LOGIN, map, new ErrorListner() {
            @Override
            public void onLoaded(String result) {
                customLoader.dismissLoader();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    storeUserData.setString("user_id", dataObject.getString("user_id"));
                    storeUserData.setString("name", dataObject.getString("name"));
                    storeUserData.setString("email", dataObject.getString("email"));
                    storeUserData.setString("social_id", dataObject.getString("social_id"));
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomLoader.showErrorDialog(LoginActivity.this, "Failed to retrieve data.");
                }


            }

            @Override
            public void onFailed(String err) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(LoginActivity.this, err);
            }
        });
    }
}
