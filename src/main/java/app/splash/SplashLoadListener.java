/*
 * Acts as the Glide listener of the splash GIF request and decides where the app goes next. Both
 * outcomes end in route, which picks the dashboard or the sign-in screen from
 * UserSession.isUserLoggedIn and finishes the splash. Both callbacks return false, so Glide still
 * delivers to its target as usual and the GIF shows.
 */
package app.splash;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evlanix.remotedesktop.android.activity.dashboard.DashboardActivity;
import com.evlanix.remotedesktop.android.activity.login.LoginActivity;
import com.evlanix.remotedesktop.android.activity.splash.SplashActivity;

import app.ui.util.ActivityNavigator;
import app.ui.util.UserSession;

/**
 * Plays the splash GIF once, then opens the dashboard for a stored session or the sign-in screen;
 * a GIF that cannot be loaded moves on at once.
 */
public class SplashLoadListener implements RequestListener<GifDrawable> {
    public final SplashActivity activity;

    public SplashLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        route();
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        // A loop count of 1 makes the animation end after one pass, and that end is what fires
        // onAnimationEnd. A looping GIF would never end, so route would never run.
        resource.setLoopCount(1);
        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                route();
            }
        });
        return false;
    }

    public void route() {
        // A finishing splash has already routed or is closing, so a second call, such as a late
        // animation end, does not start another screen.
        if (activity.isFinishing()) return;
        ActivityNavigator.startActivity(activity,
                UserSession.isUserLoggedIn() ? DashboardActivity.class : LoginActivity.class, false);
        activity.finish();
    }
}
