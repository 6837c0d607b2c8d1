/*
 * Backs the settings screen through its activity and binding fields, which the host sets before
 * use. rateApp opens this app's store listing by package name. showSignOutDialog asks first and
 * leaves the sign-out itself to LogoutClickListener on the positive button.
 */
package app.settings;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.evlanix.remotedesktop.android.R;

import app.databinding.ContentBaseBinding;
import app.dialogs.DeviceViewModel;
import app.dialogs.DismissDialogListener;
import app.ui.util.LogoutClickListener;

/**
 * Settings screen: rates the app in the store and signs out after asking.
 */
public class SettingsPresenter extends DeviceViewModel {
    public Activity activity;
    public ContentBaseBinding binding;

    public SettingsPresenter(Application application) {
        super(application);
    }

    /**
     * The market: scheme needs an installed store app to handle it. With none installed,
     * startActivity throws ActivityNotFoundException and the same id is opened as a web page
     * instead.
     */
    public void rateApp() {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    public void showSignOutDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
        dialog.setTitle("Sign Out");
        dialog.setMessage("Are you sure you want to sign out?");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Sign Out", new LogoutClickListener());
        // Cancel only dismisses, through DismissDialogListener. setCancelable is not called, so
        // back also closes this dialog without signing out.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DismissDialogListener(this));
        dialog.show();
    }
}
