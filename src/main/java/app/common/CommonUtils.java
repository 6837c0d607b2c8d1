package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.evlanix.remotedesktop.android.base.BaseApplication;

import app.ui.util.AppState;
import app.ui.util.CollapseAnimation;
import app.ui.util.DeviceUtils;
import app.ui.util.ExpandAnimation;
import app.ui.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared helpers: request headers, the online check, the display-size profiles and the row
 * collapse and expand animations.
 */
public class CommonUtils {
    /**
     * Display-size profiles "<width>x<height>-<density>", filled by DashboardActivity.
     */
    public static ArrayList<String> screenProfiles;

    /**
     * Headers of calls made before sign-in: the device key and the device type.
     */
    public static Map<String, String> getApiKey() {
        // Each call builds a new map, so getHeaders can add to it without affecting other callers.
        Map<String, String> headers = new HashMap<>();
        headers.put("api_key", AppState.apiKey);
        headers.put("device_type", DeviceUtils.getDeviceType());
        return headers;
    }

    /**
     * Headers of calls made for the signed-in user: the device headers plus the user's token and
     * name.
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = getApiKey();
        headers.put("usr_token", UserSession.getUserToken());
        headers.put("usrname", UserSession.getUserId());
        return headers;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager counts as offline, and so does having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * This device's display as a profile: shorter side first, then the density bucket.
     */
    public static String getDefaultResolution() {
        DisplayMetrics dm = BaseApplication.instance.getResources().getDisplayMetrics();
        // Taking the min and max gives the same profile in portrait and landscape; a 1080x2340
        // display is 1080x2340 either way.
        int width = Math.min(dm.widthPixels, dm.heightPixels);
        int height = Math.max(dm.widthPixels, dm.heightPixels);
        String density;
        // Each bucket takes every density up to its own value, so 420 dpi lands in xxhdpi and the
        // profile reads 1080x2340-xxhdpi.
        if (dm.densityDpi <= DisplayMetrics.DENSITY_LOW) density = "ldpi";
        else if (dm.densityDpi <= DisplayMetrics.DENSITY_MEDIUM) density = "mdpi";
        else if (dm.densityDpi <= DisplayMetrics.DENSITY_TV) density = "tvdpi";
        else if (dm.densityDpi <= DisplayMetrics.DENSITY_HIGH) density = "hdpi";
        else if (dm.densityDpi <= DisplayMetrics.DENSITY_XHIGH) density = "xhdpi";
        else if (dm.densityDpi <= DisplayMetrics.DENSITY_XXHIGH) density = "xxhdpi";
        else density = "xxxhdpi";
        return width + "x" + height + "-" + density;
    }

    /**
     * Seek-bar position of a profile; one that is not listed, such as a device's own display,
     * gets the listed profile closest to it in pixels.
     */
    public static int resolutionToProgress(String resolution) {
        // Until DashboardActivity fills the list, every profile maps to position 0.
        if (screenProfiles == null) return 0;
        int index = screenProfiles.indexOf(resolution);
        // An exact match wins; otherwise the nearest total pixel count wins, and a tie keeps the
        // earlier entry.
        if (index >= 0) return index;
        long pixels = pixels(resolution);
        for (int i = 0; i < screenProfiles.size(); i++) {
            // index is -1 on the first pass, so entry 0 seeds the search.
            if (index < 0 || Math.abs(pixels(screenProfiles.get(i)) - pixels) < Math.abs(pixels(screenProfiles.get(index)) - pixels))
                index = i;
        }
        // index stays -1 only for an empty list, which gives 0.
        return Math.max(0, index);
    }

    /**
     * Reads only the part before the first '-'; "1080x2340-xxhdpi" gives 1080 * 2340 = 2527200. A
     * profile without a number on both sides of the 'x' throws.
     */
    private static long pixels(String profile) {
        String[] size = profile.split("-")[0].split("x");
        return Long.parseLong(size[0]) * Long.parseLong(size[1]);
    }

    /**
     * Shrinks the view to nothing and hides it; speed scales the duration per pixel of height.
     */
    public static void collapseView(View view, float speed) {
        // Starts from the measured height, so the view must already have been laid out.
        int height = view.getMeasuredHeight();
        CollapseAnimation animation = new CollapseAnimation(view, height);
        animation.setDuration(duration(view, height, speed));
        view.startAnimation(animation);
    }

    /**
     * Shows the view and grows it to its content's height.
     */
    public static void expandView(View view, float speed) {
        // Measures at the parent's width with no height limit, which gives the full content height
        // before the view is shown.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view shrinks to 1 pixel before it becomes visible, so it grows from there rather
        // than showing at full height first.
        params.height = 1;
        view.setVisibility(View.VISIBLE);
        ExpandAnimation animation = new ExpandAnimation(view, height);
        animation.setDuration(duration(view, height, speed));
        view.startAnimation(animation);
    }

    private static long duration(View view, int height, float speed) {
        // Milliseconds per density-independent pixel; 300 px at density 3 with speed 1 gives 100
        // ms.
        return (long) (height * speed / view.getContext().getResources().getDisplayMetrics().density);
    }
}
