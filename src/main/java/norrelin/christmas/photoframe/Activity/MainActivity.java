/*
 * Runs the home screen. onCreate binds the views, loads ads through UtilityAdClass, asks for
 * storage write permission on Android M and newer, and prepares a connectivity receiver. That
 * receiver is registered in onResume and unregistered in onPause. connectionCallback updates the
 * shared static isonline flag and shows a connection popup when offline. The home button opens
 * lans_portFragmentActivity and finishes this screen, and Back moves to MoreAppsActivity.
 */
package norrelin.christmas.photoframe.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import norrelin.christmas.photoframe.Connection.NetworkChangeReceiver;
import norrelin.christmas.photoframe.Data.Load_Constant;
import norrelin.christmas.photoframe.MyApplication;
import norrelin.christmas.photoframe.R;
import norrelin.christmas.photoframe.Utils.PrefManager;
import norrelin.christmas.photoframe.Utils.UtilityAdClass;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by all instances and readable from other classes; it stays false
     * until connectionCallback first runs.
     */
    public static boolean isonline;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to
     * requestPermission.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;
    @BindView(R.id.btnhome)
    ImageView btnhome;
    UtilityAdClass utilityAdClass;
    PrefManager prefManager;
    MyApplication myApplication;
    @BindView(R.id.exitpopup)
    RelativeLayout exitpopup;
    @BindView(R.id.yes)
    Button yes;
    @BindView(R.id.no)
    Button no;
    NetworkChangeReceiver receiver;
    IntentFilter intentFilter;

    private void requestPermission() {
        try {
            // Runtime permission requests exist only from API 23 (M) on; below that nothing is
            // asked here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissionstorage = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissionstorage, REQUEST_WRITE_PERMISSION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btnhome})
    void callhome(View v) {
        startActivity(new Intent(this, lans_portFragmentActivity.class));
        finish();
        // The interstitial loaded in onCreate is shown after the next activity is started and this
        // one is finished.
        utilityAdClass.showInterstitial();
    }

    public void connectionCallback(boolean connect) {
        if (connect) {
            isonline = true;
        } else {
            isonline = false;
            // Only the offline case shows the popup; going online just sets the flag.
            Load_Constant.getInstance().ShowConnection_PopUp(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        startActivity(new Intent(getApplicationContext() , MoreAppsActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        prefManager = new PrefManager(this);
        myApplication = (MyApplication) getApplicationContext();
        // Reads the Google and first-slot flags from the application's shared
        // ChrismasPhotoFrameAdClass, so myApplication.chrismasPhotoFrameAdClass must be non-null
        // by the time this screen is created.
        utilityAdClass = new UtilityAdClass(this, myApplication.chrismasPhotoFrameAdClass.isGoogle, myApplication.chrismasPhotoFrameAdClass.isFirst);
        utilityAdClass.loadInterstitial(getResources().getString(R.string.gInterstitial1), getResources().getString(R.string.fInterstitial1));
        utilityAdClass.loadNativeAd(this,getResources().getString(R.string.Native_1),findViewById(R.id.native_ad_container));
        requestPermission();
        // Must run in onCreate, because onResume registers receiver with intentFilter, and both
        // would otherwise still be null.
        setconnection();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons hide exitpopup; only yes goes on to close this screen.
                exitpopup.setVisibility(View.GONE);
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitpopup.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerReceiver in onResume, so the receiver gets broadcasts only while
        // this screen is in the foreground.
        unregisterReceiver(receiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION:
                // grantResults can be empty when the request is interrupted; indexing it then
                // throws, and the catch below absorbs that.
                try {
                    // The result is read but not acted upon
                    int grantResult = grantResults[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(receiver,intentFilter);
    }

    void setconnection() {
        intentFilter = new IntentFilter();
        // Only CONNECTIVITY_ACTION broadcasts reach the receiver.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver=new NetworkChangeReceiver(this);
    }
}
