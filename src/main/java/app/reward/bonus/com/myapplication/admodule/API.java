/*
 * Declares the Retrofit calls AddShow uses; the whole relative path goes in {method}, so one
 * method serves many endpoints. callData posts form fields "data" and "d_info" with caller-given
 * headers.
 */
package app.reward.bonus.com.myapplication.admodule;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface API {
    @GET("{method}")
    Call<ResponseBody> getDate(@Path("method") String method);

    @GET("{method}")
    Call<ResponseBody> getAdId(@Path("method") String method, @Query("app") String app);

    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> callData(@HeaderMap Map<String, String> header, @Path("method") String method, @Field("data") String data, @Field("d_info") String deviceInfo);
}
