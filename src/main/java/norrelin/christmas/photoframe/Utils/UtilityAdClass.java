package norrelin.christmas.photoframe.Utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad networks (Google and Facebook interstitials, banners and native ads), which
 * are not built into this app. It serves no ad: the ad containers stay hidden and
 * showInterstitial shows nothing, so every screen runs as it would with no ad filled.
 */
public class UtilityAdClass {
    RelativeLayout adViewContainer, adlayout;

    public UtilityAdClass(Activity activity, boolean isGoogle, boolean slotOn) {
    }

    public UtilityAdClass(Activity activity, boolean isGoogle, boolean slotOn, RelativeLayout adViewContainer, RelativeLayout adlayout) {
        this(activity, isGoogle, slotOn);
        this.adViewContainer = adViewContainer;
        this.adlayout = adlayout;
    }

    public void loadInterstitial(String googleId, String facebookId) {
    }

    public void showInterstitial() {
    }

    public void showBanner(String googleId, String facebookId) {
        hide(adViewContainer);
        hide(adlayout);
    }

    public void loadNativeAd(Activity activity, String nativeId, LinearLayout nativeAdContainer) {
        hide(nativeAdContainer);
    }

    private void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
