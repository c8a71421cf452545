package norrelin.christmas.photoframe.Utils;

import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The more-apps server's API, relative to Glob.BASE_URL.
 */
public interface ApiInterface {
    @GET("apps")
    Call<JsonArray> getAllApp();
}
