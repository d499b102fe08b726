// Stand-in for the ad network's SDK: a native banner ad for one placement. The network is not
// reached; a caller puts in the ad that a placement gets with putAd, and loadAd answers from that
// later on the main looper, as the network's answer would arrive.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeBannerAd implements Ad {

    private static final Map<String, String[]> ADS = new HashMap<>();

    private final String placementId;
    private NativeAdListener listener;
    private String[] ad;
    private final List<View> registeredViews = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Puts in the ad that each later load for this placement gets; a null advertiser takes it out. */
    public static void putAd(String placementId, String advertiserName, String socialContext,
                             String sponsoredTranslation, String callToAction) {
        if (advertiserName == null) {
            ADS.remove(placementId);
        } else {
            ADS.put(placementId, new String[]{advertiserName, socialContext, sponsoredTranslation, callToAction});
        }
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String[] answer = ADS.get(placementId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (answer == null) {
                    listener.onError(NativeBannerAd.this, AdError.NO_FILL);
                } else {
                    ad = answer;
                    listener.onAdLoaded(NativeBannerAd.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return ad[0];
    }

    public String getAdSocialContext() {
        return ad[1];
    }

    public String getSponsoredTranslation() {
        return ad[2];
    }

    public String getAdCallToAction() {
        return ad[3];
    }

    public boolean hasCallToAction() {
        return !TextUtils.isEmpty(ad[3]);
    }

    public void registerViewForInteraction(View view, AdIconView adIconView, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(NativeBannerAd.this);
                }
            });
            registeredViews.add(clickable);
        }
    }

    public void unregisterView() {
        for (View clickable : registeredViews) {
            clickable.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    /** Drops the listener, the views and an answer not yet delivered; the ad is not used again. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        unregisterView();
        listener = null;
    }
}
