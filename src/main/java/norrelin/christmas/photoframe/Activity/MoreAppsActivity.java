/*
 * Shows a list of apps fetched from a remote JSON endpoint, along with exit and cancel buttons.
 * onCreate calls initialization, which finds the views and attaches an AppAdapter built over
 * appList. It then calls declaration, which shows the ad container and starts the fetch only when
 * the network is available and the self-list flag is on. getAllApp requests the list through
 * Retrofit, appends each returned object to appList and notifies the adapter. Exit and the Back
 * dialog close the task, and cancel returns to MainActivity.
 */
package norrelin.christmas.photoframe.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import norrelin.christmas.photoframe.Adapter.AppAdapter;
import norrelin.christmas.photoframe.Data.Load_Constant;
import norrelin.christmas.photoframe.MyApplication;
import norrelin.christmas.photoframe.R;
import norrelin.christmas.photoframe.Utils.ApiInterface;
import norrelin.christmas.photoframe.Utils.Glob;

public class MoreAppsActivity extends Activity {
    TextView exit, cancel;
    private ApiInterface apiInterface;
    RecyclerView rvApp;
    AppAdapter allAPPAdapter;
    Retrofit retrofit;
    /**
     * Filled only by getAllApp, which appends to it and then notifies allAPPAdapter.
     */
    LinkedList<JSONObject> appList = new LinkedList<>();
    MyApplication myApplications;
    LinearLayout recyclerview_Layout;
    private LinearLayout adView;
    private LinearLayout nativeAdContainer;

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    void declaration() {
        // Relies on initialization having set myApplications and nativeAdContainer first. With no
        // network or the self-list flag off, the container is hidden and no request is made.
        if (Load_Constant.isNetworkAvailable(this)&&myApplications.chrismasPhotoFrameAdClass.isSelfList) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            getAllApp();
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CLOSE is broadcast for any receiver listening for it; on API 16 and up,
                // finishAffinity also closes the activities below this one in the task.
                sendBroadcast(new Intent("ACTION_CLOSE"));
                finish();
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task
                // instead of stacking another copy on top.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                finish();
                startActivity(i);

            }
        });
    }

    void getAllApp() {
        // Builds a new Retrofit client on every call against Glob.BASE_URL, with Gson converting
        // the response body into a JsonArray.
        retrofit = new Retrofit
                .Builder()
                .baseUrl(Glob.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiInterface = retrofit.create(ApiInterface.class);
        // enqueue sends the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the adapter can be notified directly.
        apiInterface.getAllApp().enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    // The Gson array is turned back into text and reparsed as an org.json
                    // JSONArray. A null body, as on an error status, becomes the string "null",
                    // which fails to parse and lands in the catch, leaving the list unchanged.
                    JSONArray jsonArray = new JSONArray(String.valueOf(response.body()));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        appList.add(jsonObject);
                    }
                    // A single notify after the loop redraws the list once for all added rows.
                    allAPPAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("userJson", "e.getMessage():- " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {

            }
        });
    }

    void initialization() {
        myApplications = (MyApplication) getApplication();
        exit = findViewById(R.id.exit);
        cancel = findViewById(R.id.cancel);
        rvApp = findViewById(R.id.rvApp);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvApp.setLayoutManager(linearLayoutManager);
        // The adapter is built over appList, the same list getAllApp later appends to before
        // notifying this adapter.
        allAPPAdapter = new AppAdapter(this, appList);
        rvApp.setAdapter(allAPPAdapter);
        allAPPAdapter.notifyDataSetChanged();
        nativeAdContainer = findViewById(R.id.native_ad_container);
    }

    @Override
    public void onBackPressed() {
        // Back opens a confirm dialog instead of calling super.onBackPressed, so pressing Back
        // alone never leaves this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.alert_label_editor, null);
        builder.setView(mView);
        builder.setTitle("Exit!");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to exit..?")
                .setCancelable(false)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            finishAffinity();
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        AlertDialog alertDialog = builder.create();
        // Width is 90% of the screen width in pixels; for example, a 1080-pixel display gives
        // (int)(1080 * 0.9) = 972. The layout is set after create() and before show().
        alertDialog.getWindow().setLayout((int) (width * .90F), WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreapp_activity);
        initialization();
        declaration();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
