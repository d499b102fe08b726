/*
 * Checks, under Robolectric, that the launched screen lists every title and fills, hides or
 * releases the native banner as the ad answer demands. Each test puts in the ad its placement
 * should get before starting the activity, because loadAd reads that answer when it is called and
 * only delivers it later through the main looper. The start helper builds the activity through
 * setup and idles the looper, so the delivered answer has been handled before any assertion.
 */
package com.dalmevex.wallpaper.status.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevex.wallpaper.status.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    private String placementId;

    @Before
    public void noAdIsIn() {
        placementId = RuntimeEnvironment.getApplication().getString(R.string.n_banner);
        // The ad map is static, so clearing the placement stops an ad put in by an earlier test
        // from reaching this one. Tests that never call putAd therefore get no fill.
        NativeBannerAd.putAd(placementId, null, null, null, null);
    }

    private static Main2Activity start() {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // The answer is posted without delay, so idle alone runs it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Throws if the id is missing or is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listShowsEveryTextInItsOrder() {
        Main2Activity activity = start();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        RecyclerView.Adapter adapter = list.getAdapter();

        assertEquals(50, adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The cast below expects each row's root view to be the TextView itself.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(activity.productList.get(i).getTitle(), ((TextView) holder.itemView).getText().toString());
        }
        assertEquals("काल का भी उस पर क्या आघात हो,\nजिस बंदे पर महाकाल का हाथ हो।", activity.productList.get(0).getTitle());
        assertEquals("तिलक धारी सब पे भारी, जय श्री महाकाल पहचान हमारी।", activity.productList.get(49).getTitle());
        // Rows 45 and 47 hold the same text, so a duplicate must stay in the list.
        assertEquals(activity.productList.get(45).getTitle(), activity.productList.get(47).getTitle());

        // Checks the laid-out children too, not only the adapter output, and the first child must
        // show the first title.
        assertTrue(list.getChildCount() > 0);
        assertEquals(activity.productList.get(0).getTitle(), ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void bannerShowsTheAdAboveTheList() {
        NativeBannerAd.putAd(placementId, "Advertiser", "Liked by friends", "Sponsored", "Install");
        Main2Activity activity = start();
        NativeAdLayout container = activity.findViewById(R.id.native_banner_ad_container);

        assertEquals(1, container.getChildCount());
        assertEquals("Advertiser", text(container, R.id.native_ad_title));
        assertEquals("Liked by friends", text(container, R.id.native_ad_social_context));
        assertEquals("Sponsored", text(container, R.id.native_ad_sponsored_label));
        assertEquals("Install", text(container, R.id.native_ad_call_to_action));
        View callToAction = container.findViewById(R.id.native_ad_call_to_action);
        assertEquals(View.VISIBLE, callToAction.getVisibility());
        // registerViewForInteraction sets click listeners, so these checks prove the title and the
        // button were registered.
        assertTrue(container.findViewById(R.id.native_ad_title).hasOnClickListeners());
        assertTrue(callToAction.hasOnClickListeners());
        RelativeLayout adChoices = container.findViewById(R.id.ad_choices_container);
        assertEquals(1, adChoices.getChildCount());
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);

        View list = activity.findViewById(R.id.recyclerview);
        assertTrue(container.getHeight() > 0);
        // The banner must end at or above the list's top while the list keeps some height.
        assertTrue(container.getBottom() <= list.getTop() && list.getHeight() > 0);
    }

    @Test
    public void adWithoutCallToActionHidesTheButton() {
        // An empty call to action makes hasCallToAction false, and the button is expected to be
        // INVISIBLE, keeping its space, rather than GONE.
        NativeBannerAd.putAd(placementId, "Advertiser", "Liked by friends", "Sponsored", "");
        NativeAdLayout container = start().findViewById(R.id.native_banner_ad_container);

        assertEquals(View.INVISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void noFillLeavesTheContainerEmptyAndTheListFull() {
        Main2Activity activity = start();
        NativeAdLayout container = activity.findViewById(R.id.native_banner_ad_container);
        RecyclerView list = activity.findViewById(R.id.recyclerview);

        assertEquals(0, container.getChildCount());
        assertEquals(50, list.getAdapter().getItemCount());
    }

    @Test
    public void onlyTheNewestLoadIsInflated() {
        Main2Activity activity = start();
        // Each load keeps the answer present when it is called, so the first gets Older and the
        // second gets Newer. Both answers are handled in order at the idle, and only one inflated
        // view, the newer one, may remain.
        NativeBannerAd.putAd(placementId, "Older", "", "", "Open");
        activity.loadNativeB();
        NativeBannerAd.putAd(placementId, "Newer", "", "", "Open");
        activity.loadNativeB();
        shadowOf(Looper.getMainLooper()).idle();

        NativeAdLayout container = activity.findViewById(R.id.native_banner_ad_container);
        assertEquals(1, container.getChildCount());
        assertEquals("Newer", text(container, R.id.native_ad_title));
    }

    @Test
    public void destroyReleasesTheShownAdAndDropsAPendingLoad() {
        NativeBannerAd.putAd(placementId, "Advertiser", "", "", "Open");
        ActivityController<Main2Activity> shown = Robolectric.buildActivity(Main2Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View callToAction = shown.get().findViewById(R.id.native_ad_call_to_action);
        // Only created and never idled, so an answer from a load begun there is still queued when
        // it is destroyed.
        ActivityController<Main2Activity> pending = Robolectric.buildActivity(Main2Activity.class).create();
        NativeAdLayout container = pending.get().findViewById(R.id.native_banner_ad_container);

        shown.pause().stop().destroy();
        pending.destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // unregisterView clears the listeners, so having none left shows that the shown ad was
        // released.
        assertFalse(callToAction.hasOnClickListeners());
        assertEquals(0, container.getChildCount());
    }
}
