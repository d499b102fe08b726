/*
 * Shows a vertical list of fixed Hindi couplets with one native banner ad above or beside it in
 * the same screen. onCreate sets the layout, starts the ad request, configures the RecyclerView,
 * creates the list and then calls fillData, which fills the list and attaches the adapter. The ad
 * path runs separately: loadNativeB builds the ad and its listener, the load finishes later, and
 * onAdLoaded passes the ad to inflateAd, which builds its views inside the container. The ad
 * object is shared through a field so that the listener can match callbacks to it and onDestroy
 * can release it.
 */
package com.dalmevex.wallpaper.status.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.dalmevex.wallpaper.status.R;
import com.dalmevex.wallpaper.status.adapter.ProductTitleAdapter;
import com.dalmevex.wallpaper.status.item.WallpaperTitle;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends AppCompatActivity {

    /**
     * Created in onCreate just before fillData runs; fillData appends to it without a null check,
     * so calling fillData earlier would throw.
     */
    List<WallpaperTitle> productList;
    private RecyclerView recyclerView;
    /**
     * Replaced on each loadNativeB call; the listener compares incoming callbacks against this
     * field, and onDestroy releases whichever instance it holds last.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * Holds the row inflated by the latest inflateAd call; a new row is inflated on every call
     * rather than reused.
     */
    private LinearLayout adView;
    NativeAdLayout nativeAdLayout;

    /**
     * Appends every entry in source order, so the order of the add calls is the order shown on
     * screen. The adapter is created only after the last add and gets the same list object.
     * recyclerView must already be assigned, which onCreate guarantees by finding it before
     * calling here.
     */
    private void fillData() {
        productList.add(new WallpaperTitle("काल का भी उस पर क्या आघात हो,\nजिस बंदे पर महाकाल का हाथ हो।"));
        productList.add(new WallpaperTitle("किसी ने मुझसे कहा इतने ख़ूबसूरत नहीं हो तुम,\nमैंने कहा महाकाल के भक्त खूंखार ही अच्छे लगते हैं।"));
        productList.add(new WallpaperTitle("सारा ब्राम्हॉंन्ड झुकता हैं जिसके शरण में,\nमेरा प्रणाम हैं उन महाकाल के चरण में।"));
        productList.add(new WallpaperTitle("ना मैं उच नीच में रहूँ ना ही जात पात में रहूँ,\nमहाकाल आप मेरे दिल में रहे, और मैं औक़ात में रहूँ।"));
        productList.add(new WallpaperTitle("झुकता नही शिव भक्त किसी के आगे,\nवो काल भी क्या करेगा महाकाल के आगे।"));
        productList.add(new WallpaperTitle("वह अकेले ही पुरी दुनिया में मुर्दे कि भस्म से नहाते हैं,\nऐसे ही नहीं वो कालो के काल महाकाल कहलाते हैं।"));
        productList.add(new WallpaperTitle("गांजे मे गंगा बसी, चीलम में चार धाम,\nकंकर मे शंकर बसे, और जग में महाकाल।।"));
        productList.add(new WallpaperTitle("गरज उठे गगन सारा, समंदर छोड़े अपना किनारा,\nहिल जाये जहान सारा, जब गूंजे महाकाल का नारा।"));
        productList.add(new WallpaperTitle("जो समय की चाल हैं, अपने भक्तों की ढाल हैं,\nपल में बदल दे सृष्टि को, वो महाकाल हैं।"));
        productList.add(new WallpaperTitle("हिन्दूगिरी के बादशाह हैं हम तलवार हमारी रानी हैं\nदादागिरी तो करते ही हैं, बाकी महाकाल की मेहरबानी हैं।"));
        productList.add(new WallpaperTitle("ना पूछो मुझसे मेरी पहचान, मैं तो भस्मधारी हूँ,\nभस्म से होता जिनका श्रृंगार, मैं उस महाकाल का पुजारी हूँ।"));
        productList.add(new WallpaperTitle("ये कैसी घटा छाई हैं, हवा में नई सुर्खी आई हैं,\nफैली हैं जो सुगंध हवा में, जरूर महादेव ने चिलम जलाई हैं।"));
        productList.add(new WallpaperTitle("चिता भस्म से तेरा नित नित हो श्रृंगार,\nकाल भी तेरे आगे हाथ जोड़ खड़ा लाचार।"));
        productList.add(new WallpaperTitle("चिंता नहीं हैं काल की,\nबस कृपा बनी रहे मेरे महाकाल की।"));
        productList.add(new WallpaperTitle("वही सुखी, वही निराला, वही किस्मत वाला,\nजिसका देवो के देव महादेव हो रखवाला।"));
        productList.add(new WallpaperTitle("कुत्तो की बढी तादाद से शेर मरा नही करते,\nऔर महाकाल के दिवाने किसी के बाप से ड़रा नही करते।"));
        productList.add(new WallpaperTitle("हम \u202a\u200eमहादेव\u202c के दीवाने हैं तान के \u202aसीना\u202c चलते हैं,\nये महादेव का जंगल हैं, यहाँ शेर \u202aमहाकाल\u202c के पलते हैं।"));
        productList.add(new WallpaperTitle("तन की जाने, मन की जाने, जाने चित की चोरी,\nउस महाकाल से क्या छिपावे जिसके हाथ हैं सब की डोरी।"));
        productList.add(new WallpaperTitle("भांग से सजी हैं सूरत तेरी, करू कैसे इसका गुणगान,\nजब हो जायेगी आँखे मेरी भी लाल तभी दिखेगे महाकाल।"));
        productList.add(new WallpaperTitle("मैं झुक नही सकता, मैं शौर्य का अखँड भाग हूँ,\nजला दे जो अधर्म की रुह को, मैं वही महादेव का दास हूँ।"));
        productList.add(new WallpaperTitle("मैं चूम लू मौत को अगर मेरी एक प्रार्थना वो स्वीकारती हो,\nबस मेरी चिता की राख से बाबा महाकाल भस्मा आरती हो।"));
        productList.add(new WallpaperTitle("अकाल मौत वो मरे, जो काम करे चंडाल का,\nकाल भी उसका क्या बिगाड़े, जो भक्त हो महाकाल का।"));
        productList.add(new WallpaperTitle("क्या करूँगा मैं अमीर बन कर,\nमेरा \u202aमहाकाल तो \u202aफकीर\u202c का दीवाना हैं।"));
        productList.add(new WallpaperTitle("महाँकाल का नारा लगा के, दुनिया में हम छा गये,\nदुश्मन भी छुपकर बोले वो देखो महाँकाल का भक्त आ गया।"));
        productList.add(new WallpaperTitle("करूँ क्यों फ़िक्र की मौत के बाद जगह कहाँ मिलेगी,\nजहाँ होगी मेरे महादेव की महफिल मेरी रूह वहाँ मिलेगी।"));
        productList.add(new WallpaperTitle("मैं सुल्तान नही हूँ, जो पिट पिट कर WINNER बनु,\nमैं महाकाल का भक्त हूँ, एक ही बार में स्वाहा करू।"));
        productList.add(new WallpaperTitle("कोई मुझसे मेरा सब कुछ छीन सकता हैं,\nपर महाकाल की दीवानगी, मुझसे कोई नही छीन सकता।"));
        productList.add(new WallpaperTitle("तू राजा की राजदुलॉरी, मैं सिर्फ़ लंगोटे आला सु,\nभंग रगड़ क पिया करूँ मैं ख़ाली सोटे आला सु।"));
        productList.add(new WallpaperTitle("वो लम्हा मेरी ज़िन्दगी का बड़ा अनमोल होता हैं,\nजब मेरे महाकाल की बातें यादें और माहौल होता हैं।"));
        productList.add(new WallpaperTitle("हम महादेव के दिवाने हैं, तान के सीना चलते हैं,\nये महादेव का जंगल हैं, जहाँ शेर करते दंगल हैं।"));
        productList.add(new WallpaperTitle("सबसे बड़ा तेरा दरबार हैं, तू ही सब का पालनहार हैं\nसजा दे या माफी महादेव, तू ही हमारी सरकार हैं।"));
        productList.add(new WallpaperTitle("राजनीति नही, दिलो पर राज करने की इच्छा हैं,\nयही मेरे गुरू बाबा महाकाल की शिक्षा हैं।\n"));
        productList.add(new WallpaperTitle("जब सुकून नही मिलता दिखावे की बस्ती में,\nतब खो जाता हूँ मेरे महाकाल की मस्ती में।"));
        productList.add(new WallpaperTitle("माया को चाहने वाला बिखर जाता हैं,\nऔर महाकाल को चाहने वाला निखर जाता हैं।"));
        productList.add(new WallpaperTitle("दिखावे की मोहब्बत से दूर रहता हूँ,\nइसलिये मैं महाकाल के नशे में चूर रहता हूँ।"));
        productList.add(new WallpaperTitle("ना महीनों की गिनती, ना सालों का हिसाब हैं,\nमोहब्बत आज भी महाकाल से बेइंतहा बेहिसाब हैं।\nजय श्री महाकाल"));
        productList.add(new WallpaperTitle("दौलत छोड़ी, दुनिया छोड़ी, सारा खजाना छोड़ दिया,\nमहाकाल के प्यार में दिवानों ने, राज घराना छोड़ दिया।"));
        productList.add(new WallpaperTitle("ना गिनकर देता हैं, ना तोलकर देता हैं,\nजब भी मेरा महाकाल देता हैं, दिल खोल कर देता हैं।"));
        productList.add(new WallpaperTitle("हम महाकाल नाम की शमा के छोटे से परवाने हैं,\nकहने वाले कुछ भी कहे हम तो महाकाल के दिवाने हैं।"));
        productList.add(new WallpaperTitle("कर्ता करे न कर सकै, शिव करै सो होय,\nतीन लोक नौ खंड में, महाकाल से बड़ा न कोजय श्री महाकाल।"));
        productList.add(new WallpaperTitle("खुल चुका हैं नेत्र तीसरा, शिव शंभू त्रिकाल का,\nइस कलयुग में वो ही बचेगा, जो भक्त हो महाकाल का।"));
        productList.add(new WallpaperTitle("भागना मत मौत से एक एहसान चढ़ा देगी\nजीवन के बाद म्रत्यु तुझे महादेव से मिला देगी ।।"));
        productList.add(new WallpaperTitle("इतना ना सजा करो मेरे महाकाल आपको नज़र लग जायेगी\nऔर उस मिर्ची की क्या औकात जो आपकी नज़र उतार पाएगी।"));
        productList.add(new WallpaperTitle("खौफ फैला देना नाम का,\nकोई पुछे तो कह देना, भक्त लौट आया हैं महाकाल का।"));
        productList.add(new WallpaperTitle("आँधी तूफान से वो डरते हैं, जिनके मन में प्राण बसते हैं,\nवो मौत देखकर भी हँसते हैं, जिनके मन में महाकाल बसते हैं।"));
        productList.add(new WallpaperTitle("जैसे हनुमानजी के सीने में तुमको सियापति श्री राम मिलेंगे\nसीना चीर के देखो मेरा तुमको बाबा महाकाल मिलेंगे।"));
        productList.add(new WallpaperTitle("नही पता कौन हूँ मैं और कहा मुझे जाना हैं,\nमहादेव ही मेरी मँजिल हैं और महाकाल का दर ही मेरा ठिकाना हैं।"));
        productList.add(new WallpaperTitle("जैसे हनुमानजी के सीने में तुमको सियापति श्री राम मिलेंगे\nसीना चीर के देखो मेरा तुमको बाबा महाकाल मिलेंगे।"));
        productList.add(new WallpaperTitle("नही पता कौन हूँ मैं और कहा मुझे जाना हैं,\nमहादेव ही मेरी मँजिल हैं और महाकाल का दर ही मेरा ठिकाना हैं।"));
        productList.add(new WallpaperTitle("तिलक धारी सब पे भारी, जय श्री महाकाल पहचान हमारी।"));

        // Built once with the complete list, so nothing needs to notify the adapter of later
        // changes.
        ProductTitleAdapter productAdapter = new ProductTitleAdapter(this, productList);
        recyclerView.setAdapter(productAdapter);
    }

    /**
     * Runs only from onAdLoaded, after the guard confirms the loaded ad is the current one. It
     * inflates a fresh row, attaches the ad choices control, copies the ad's text into the row and
     * then registers the row so that clicks and impressions are tracked.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Detaches views that were registered for this ad earlier, so that a second inflate does
        // not leave stale views tracking the same ad.
        nativeBannerAd.unregisterView();
        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        // Uses the activity as the context so that the activity's theme applies to the inflated
        // row.
        LayoutInflater inflater = LayoutInflater.from(Main2Activity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_container, nativeAdLayout, false);
        // Each call adds one more child and never removes earlier ones, so a repeated inflate
        // would stack rows inside the container.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Created against the outer ad layout rather than the inflated row, because the control
        // belongs to the ad container as a whole.
        AdOptionsView adOptionsView = new AdOptionsView(Main2Activity.this, nativeBannerAd, nativeAdLayout);
        // Clears whatever the layout file placed there before inserting the control at index 0, so
        // that only one ad choices view remains.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the title and text do not shift
        // when an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The whole row is registered for impressions, the icon view receives the ad icon, and
        // only the title and button respond to clicks; other text in the row is not clickable.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Reads the placement id from the n_banner string resource. Each call creates a new ad and
     * overwrites the field, so the earlier instance is no longer destroyed in onDestroy.
     */
    public void loadNativeB() {

        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.n_banner));

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            // Left empty: a failed load leaves the container without an ad row, while the couplet
            // list is unaffected.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skips callbacks for any ad that is no longer the current field, for example an
                // older instance still loading after loadNativeB ran again. This avoids inflating
                // views for an ad that onDestroy will not release.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Returns without waiting; the result arrives later through the listener set above.
        nativeBannerAd.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tmain);

        // Started before the list is built so that the network request overlaps the rest of setup;
        // the list code does not depend on the ad.
        loadNativeB();

        recyclerView = findViewById(R.id.recyclerview);
        // Turns off nested scrolling so that an enclosing scrolling parent in the layout handles
        // the scroll instead of the list itself.
        recyclerView.setNestedScrollingEnabled(false);
        // Tells the RecyclerView that changes to the adapter's contents never change its own size,
        // which lets it skip relayout of its parent when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Must be assigned before fillData, which appends to it directly.
        productList = new ArrayList<>();

        fillData();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad, its listener and a load still pending, which all hold this activity.
        nativeBannerAd.destroy();
        // The ad is destroyed before the superclass call, while the activity is still valid. The
        // field is always set here because onCreate calls loadNativeB before anything else that
        // could fail.
        super.onDestroy();
    }

}
