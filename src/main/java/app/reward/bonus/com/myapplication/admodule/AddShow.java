/*
 * Sends app requests to the server and reports each outcome to an ErrorListner. handleCall
 * flattens a parameter map into "key=value" pairs joined by "::". CallFinalApi encrypts that
 * string and getDeviceInfo's summary with a session value from AndroidUtils.getSsn, adds session
 * and token headers, and picks the endpoint through urlForTag. Most replies begin with a
 * 16-character key that is split off and used to decrypt the rest. Login and signup replies store
 * the returned token, which later requests send as a header.
 */
package app.reward.bonus.com.myapplication.admodule;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.reward.bonus.com.myapplication.util.StoreUserData;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class AddShow {
    public static final String d1 = "viau";

    @SuppressWarnings("all")
    @SuppressLint("MissingPermission")
    public static String getDeviceInfo(final Context context) {

        ContentResolver contentResolver = context.getContentResolver();
        String androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID); // Device ID


        String manufacturer = Build.MANUFACTURER;        //name
        String model = Build.MODEL;       //model
        String versionName = "2.4.4";
        String imei = "3481156846581195";
        // If getDeviceId throws, for example for lack of permission, the preset imei value is
        // kept.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
        } catch (final Exception e) {
            e.getMessage();
        }

        // app version
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (final Exception e) {
        }
        // Only manufacturer, model and version get the "unknown" fallback; a null imei or udid is
        // concatenated as the text "null".
        if (manufacturer == null || manufacturer.equals("")) {
            manufacturer = "unknown";
        }
        if (model == null || model.equals("")) {
            model = "unknown";
        }
        if (versionName == null || versionName.equals("")) {
            versionName = "unknown";
        }
        String namePart = "name=" + manufacturer + "||";
        String modelPart = "model=" + model + "||";
        String imeiPart = "imei=" + imei + "||";
        String versionPart = "version=" + versionName + "||";
        String udidPart = "udid=" + androidId;
        String deviceInfo = namePart + modelPart + imeiPart + versionPart + udidPart;
        return deviceInfo;

    }


    /**
     * Example: a map holding a=1 and b=2 becomes "a=1::b=2", in the map's iteration order; a null
     * or empty map gives "".
     */
    public void handleCall(final Context context, final int tag, Map<String, String> params, final ErrorListner listner) {

        try {

            final StringBuilder data = new StringBuilder();

            if (params != null && params.size() > 0) {
                for (final String key : params.keySet()) {
                    // Adds the separator before every pair except the first.
                    if (data.length() > 0) {
                        data.append("::");
                    }
                    data.append(key + "=" + params.get(key));
                }
            }


            CallFinalApi(context, listner, tag, data.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flattening as above, but the request is sent as a multipart post carrying the file.
     */
    public void handleCall(final Context context, final int tag, Map<String, String> params, File file, final ErrorListner listner) {

        try {

            final StringBuilder data = new StringBuilder();

            if (params != null && params.size() > 0) {
                for (final String key : params.keySet()) {
                    if (data.length() > 0) {
                        data.append("::");
                    }
                    data.append(key + "=" + params.get(key));
                }
            }


            CallFinalApi(context, listner, tag, data.toString(), file);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void CallFinalApi(final Context context, final ErrorListner listner, final int tag, String data) {
        try {


            // One ssn value encrypts both the data and the device info and is also sent, trimmed,
            // as the "session" header.
            String ssn = AndroidUtils.getSsn();
            String encryptedData = Security.encrypt(data, ssn);

            Log.d("Data", "Encrypted Data : " + encryptedData); //encrypted data

            String encryptedDeviceInfo = Security.encrypt(getDeviceInfo(context), ssn);

            Log.d("Data", "Device Info : " + getDeviceInfo(context));    //get string Device Info
            Log.d("Data", "Encrypted Device Info : " + encryptedDeviceInfo); //encrypted Device Info

            final Map<String, String> map = new HashMap<>();
            map.put("session", ssn.trim());
            String token = new StoreUserData(context).getString("token");
            // The token is sent only when one is stored and the call is not a login.
            if (token != null && token.length() > 0) {
                if (tag != Constants.TAG_LOGIN)
                    map.put("token", token);
            }

            Call<ResponseBody> call;
            // TAG_DATE and TAG_AD are plain GETs that send no encrypted fields or headers; TAG_AD
            // goes through callAdAPI and passes the package name as "app".
            if (tag == Constants.TAG_AD || tag == Constants.TAG_DATE) {
                if (tag == Constants.TAG_DATE) {
                    call = AndroidUtils.callAPI().getDate(AndroidUtils.toUrl(urlForTag(tag)));
                } else
                    call = AndroidUtils.callAdAPI().getAdId(AndroidUtils.toUrl(urlForTag(tag)), context.getPackageName());
            } else
                call = AndroidUtils.callAPI().callData(map, AndroidUtils.toUrl(urlForTag(tag)), encryptedData, encryptedDeviceInfo);

            // enqueue runs the request in the background, and Retrofit on Android delivers these
            // callbacks on the main thread, so listeners may update views.
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {

                        // A non-2xx status or a missing body goes to onFailed with the HTTP status
                        // message.
                        if (response.isSuccessful() && response.body() != null) {
                            if (!(tag == Constants.TAG_AD || tag == Constants.TAG_DATE)) {
                                String strResponse = response.body().string();
                                // the first 16 characters are the decryption key
                                String key = strResponse.substring(0, 16);
                                // Example: a 40-character body gives a 16-character key and 24
                                // characters of ciphertext; a body shorter than 16 throws, and the
                                // catch below reports "Error".
                                String encrypted = strResponse.substring(16);

                                String decrypted = Security.decrypt(encrypted, key);

                                // For login and signup, a status of "1" (any case) stores the
                                // token before onLoaded runs, so calls made from the listener
                                // already carry it.
                                if (tag == Constants.TAG_LOGIN || tag == Constants.TAG_SIGNUP) {
                                    JSONObject responseObject = new JSONObject(decrypted);
                                    if (responseObject.getString("status").equalsIgnoreCase("1")) {
                                        StoreUserData storeUserData = new StoreUserData(context);
                                        storeUserData.setString("token", responseObject.getJSONObject("data").getString("token"));
                                        listner.onLoaded(decrypted);
                                    } else {
                                        listner.onFailed(responseObject.getString("msg"));
                                    }
                                } else {
                                    listner.onLoaded(decrypted);
                                }
                            } else {
                                // The date reply is passed on raw; an ad reply is passed through
                                // AndroidUtils.decodeString, and an empty one becomes a failure.
                                if (tag == Constants.TAG_DATE) {
                                    listner.onLoaded(response.body().string());
                                } else {
                                    String strResponse = response.body().string();
                                    if (!strResponse.equals("")) {
                                        listner.onLoaded(AndroidUtils.decodeString(strResponse));

                                    } else {
                                        listner.onFailed("Error");
                                    }
                                }
                            }
                        } else {
                            listner.onFailed(response.message());
                        }
                    } catch (Exception e) {
                        // Any exception while reading, decrypting or parsing ends in
                        // onFailed("Error"), so the listener always gets exactly one callback
                        // here.
                        e.printStackTrace();
                        listner.onFailed("Error");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    listner.onFailed("Error While Rtriving ");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Also catches failures before the request is sent, such as encryption errors.
            listner.onFailed("Error");
        }


    }


    /**
     * Unlike the Retrofit path, this one has no outer try, so an encryption error here propagates
     * to handleCall's catch and the listener is never called.
     */
    public void CallFinalApi(final Context context, final ErrorListner listner, final int tag, String data, File file) {

        String ssn = AndroidUtils.getSsn();
        String encryptedData = Security.encrypt(data, ssn);

        Log.d("Data", "Encrypted Data : " + encryptedData); //encrypted data

        String encryptedDeviceInfo = Security.encrypt(getDeviceInfo(context), ssn);

        Log.d("Data", "Device Info : " + getDeviceInfo(context));    //get string Device Info
        Log.d("Data", "Encrypted Device Info : " + encryptedDeviceInfo); //encrypted Device Info

        RequestParams requestParams = new RequestParams();

        requestParams.put("data", encryptedData);   //create the params
        requestParams.put("d_info", encryptedDeviceInfo);
        try {
            // put throws FileNotFoundException when the file cannot be opened; the listener is
            // told and no request is made.
            requestParams.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            listner.onFailed("Something went wrong. Please try again");
            return;
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("session", ssn.trim());
        String token = new StoreUserData(context).getString("token");
        if (token != null && token.length() > 0) {
            if (tag != Constants.TAG_LOGIN)
                client.addHeader("token", token);
        }

        // The timeout is in milliseconds.
        client.setTimeout(60 * 1000); // 1 minute
        // The full URL is the decoded base URL followed by the decoded path for the tag.
        client.post(AndroidUtils.toUrl(Constants.BASE_URL) + AndroidUtils.toUrl(urlForTag(tag)), requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // Every success body is split and decrypted the same way; no token is stored here,
                // even for login.
                String strResponse = new String(responseBody);
                // the first 16 characters are the decryption key
                String key = strResponse.substring(0, 16);
                String encrypted = strResponse.substring(16);

                String decrypted = Security.decrypt(encrypted, key);

                listner.onLoaded(decrypted);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                listner.onFailed("Something went wrong. Please try again");
            }
        });


    }


    /**
     * Maps each request tag to the byte array that AndroidUtils.toUrl turns into a path; an
     * unknown tag gives an empty array, which becomes the path for that call.
     */
    private byte[] urlForTag(int tag) {
        switch (tag) {
            case Constants.TAG_LOGIN:
                return Constants.URL_LOGIN;
            case Constants.TAG_SIGNUP:
                return Constants.URL_SIGNUP;
            case Constants.TAG_ADD_COIN:
                return Constants.URL_ADD_COIN;
            case Constants.TAG_BALANCE:
                return Constants.URL_BALANCE;
            case Constants.TAG_GET_TRANSACTION:
                return Constants.URL_GET_TRANSACTION;
            case Constants.TAG_MAKE_REQUEST:
                return Constants.URL_MAKE_REQUEST;
            case Constants.TAG_ADS:
                return Constants.URL_ADS;
            case Constants.TAG_TASK:
                return Constants.URL_TASK;
            case Constants.TAG_AD:
                return Constants.URL_AD;
            case Constants.TAG_DATE:
                return Constants.URL_DATE;
            case Constants.TAG_ADD_REFERRAL:
                return Constants.URL_ADD_REFERRAL;
            case Constants.TAG_GET_OFFER:
                return Constants.URL_GET_OFFER;
            case Constants.TAG_GET_NOTIFICATION:
                return Constants.URL_GET_NOTIFICATION;
            case Constants.TAG_GET_NETWORK:
                return Constants.URL_GET_NETWORK;
            default:
                return new byte[0];
        }
    }
}
