/*
 * Shows the user's computer list and trial status, and keeps them current while the screen is
 * visible. onCreate inflates the binding, builds a MachineViewPresenter holding this activity and
 * the binding, fills the shared screen-profile list, starts a repeating RefreshTask and asks the
 * presenter to load computers. onResume reloads the user, updates the upgrade banner and registers
 * networkCallback, which onPause unregisters. The callback reloads data or reconnects the
 * presenter's web socket when a network appears, and shows a message and the loader when it is
 * lost. Leaving takes two back presses within two seconds, and onDestroy clears the session user,
 * cancels the timer and closes the socket.
 */
package com.evlanix.remotedesktop.android.activity.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.common.CommonUtils;
import app.util.AppUtils;
import app.databinding.ComputerListBaseBinding;
import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;
import app.remote.dashboard.RefreshTask;
import app.remote.dashboard.SearchTextWatcher;
import app.ui.util.AppState;
import app.ui.util.UserSession;
import com.orm.SugarRecord;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.api.response.login.UserInfo;
import com.evlanix.remotedesktop.android.api.response.login.UserRDPPref;
import com.evlanix.remotedesktop.android.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.concurrent.TimeUnit;


public class DashboardActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static, so one timer is shared across instances. Each onCreate replaces it with a new one,
	 * and onDestroy cancels whichever is current.
	 */
	public static Timer refreshTimer;
	public UserInfo userInfo;
	public ComputerListBaseBinding binding;
	public MachineViewPresenter viewModel;

	/**
	 * Set by the first back press and cleared 2000 ms later by a posted runnable. While it is
	 * true, the next press exits.
	 */
	public boolean backPressedOnce = false;


	/**
	 * Built in the constructor so the same object can be registered in onResume and unregistered
	 * in onPause.
	 */
	public ConnectivityManager.NetworkCallback networkCallback;

	@Override
	public void onDestroy(){
		// Clearing the session user makes the next onResume fall back to the last stored UserInfo.
		UserSession.currentUser = null;
		refreshTimer.cancel();
		if (viewModel.webSocket != null) {
			// 1000 is the WebSocket normal-closure status code. The same close-and-cancel pair
			// runs on a confirmed back press.
			viewModel.webSocket.close(1000, "");
			viewModel.webSocket.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// A second press within the window closes the socket, then finishAffinity finishes this
		// activity together with those below it in its task.
		if (backPressedOnce) {
			if (viewModel.webSocket != null) {
				viewModel.webSocket.close(1000, "");
				viewModel.webSocket.cancel();
			}
			finishAffinity();
			return;
		}

		backPressedOnce = true;
		Toast.makeText(this, "press again to exit", Toast.LENGTH_SHORT).show();

		// Posted on the main looper, so the reset runs on the UI thread where backPressedOnce is
		// read.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				backPressedOnce = false;
			}
		}, 2000);
	}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Every result reaches the superclass, and only request code 1002 also re-runs
		// checkRdcInstalled.
		if(requestCode == 1002){
			viewModel.checkRdcInstalled();
		}

}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			initWithActivity(savedInstanceState, this);

			// Inflated with no parent and not attached, then the binding's root becomes the
			// content view, so the binding's fields exist before the presenter uses them.
			binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_dashboard, null, false);
			setContentView(binding.getRoot());

			viewModel = new MachineViewPresenter(getApplication());
			viewModel.activity = this;
			viewModel.binding = binding;
			// Takes the most recently saved UserRDPPref record.
			viewModel.rdpPref = SugarRecord.last(UserRDPPref.class);
			viewModel.binding.searchEdit.addTextChangedListener(new SearchTextWatcher(viewModel));

			// screen resolution and density profiles
			AppUtils.addCopy("240x320-ldpi", CommonUtils.screenProfiles = new ArrayList<>());
			AppUtils.addCopy("240x400-ldpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("240x432-ldpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("320x480-mdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("480x800-mdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("480x854-mdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("1024x600-mdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("1280x800-mdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("280x280-hdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("320x320-hdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("480x800-hdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("480x854-hdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("720x1280-xhdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("768x1280-xhdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("1200x1290-xhdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("2560x1600-xhdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("1080x1920-xxhdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("1440x2560-xxhdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("1440x2960-xxhdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("1080x1920-xxxhdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("1440x2560-xxxhdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("1440x2960-xxxhdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("800x1280-tvdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("1200x1920-tvdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("1800x2560-tvdpi", CommonUtils.screenProfiles);
			AppUtils.addCopy("2560x1700-tvdpi", CommonUtils.screenProfiles);
			binding.setViewModel(viewModel);

			binding.loaderLayout.loaderLayout.setOnClickListener(this);

			refreshTimer = new Timer();
			// A delay of 0 runs the first RefreshTask at once, then every 10000 ms on the Timer's
			// own background thread, not the UI thread.
			refreshTimer.schedule(new RefreshTask(this), 0, 10000);
			viewModel.loadComputers();
		}

	public DashboardActivity() {
		new Handler();
		// Connectivity callbacks arrive off the UI thread, so each method posts its view and
		// adapter work through runOnUiThread.
		networkCallback = new ConnectivityManager.NetworkCallback() {
			@Override
			public void onAvailable(Network network) {
				AppState.networkAvailable = true;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Reloads only when no machines are loaded, and opens a socket only when
						// none exists and CommonUtils reports the device online. The adapters are
						// refreshed so rows can redraw with the new network state.
						if(viewModel.machineList == null || viewModel.machineList.size() == 0)
							viewModel.loadComputers();
						if(viewModel.webSocket == null && CommonUtils.isOnline(viewModel.activity))
							viewModel.connectWebSocket(viewModel.activity, viewModel);
						if(viewModel.machineAdapter != null) viewModel.machineAdapter.notifyDataSetChanged();
						if(viewModel.recentAdapter != null) viewModel.recentAdapter.notifyDataSetChanged();
					}
				});
			}

			@Override
			public void onLost(Network network) {
				runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Here the flag is cleared on the UI thread, whereas onAvailable
								// sets it before posting.
								AppState.networkAvailable = false;
								if(viewModel.machineAdapter != null) viewModel.machineAdapter.notifyDataSetChanged();
								if(viewModel.recentAdapter != null) viewModel.recentAdapter.notifyDataSetChanged();
								viewModel.showMessage("Network is unavailable");
								binding.llLoader.setVisibility(View.VISIBLE);
							}
				});
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();
		long diffInDays = 0;
		// Prefers the in-memory session user, falling back to the last stored UserInfo and caching
		// it in the session.
		userInfo = UserSession.currentUser;
		if (userInfo == null) {
			userInfo = SugarRecord.last(UserInfo.class);
			UserSession.currentUser = userInfo;

		}

		if (userInfo != null) {
			if (userInfo.licenseExpiryDate != null && userInfo.licenseExpiryDate.length() > 0) {

				 // Expiry strings are read as UTC timestamps with milliseconds and a literal Z.
				 // diff stays positive while the expiry is still ahead.
				 SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
				 format.setTimeZone(TimeZone.getTimeZone("UTC"));
				 try {
					 Date now = new Date();
					 Date past = format.parse(userInfo.licenseExpiryDate);
					 long diff = past.getTime() - now.getTime();
					 // DAYS.convert truncates toward zero. With 36 hours left it gives 1, shown as
					 // "2 Days" after the increment below, and with 12 hours left it gives 0,
					 // which takes the expired branch.
					 diffInDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

					 if (diffInDays > 0) {

						 //update remaining days of trial
						 diffInDays = diffInDays + 1;
					 }

				 } catch (ParseException e) {
					 // A parse failure leaves diffInDays at 0, so a trial user sees the expired
					 // text.
					 e.printStackTrace();
				 }
			}
			// An onTrial of 0 hides the upgrade banner. Any other value shows it with either the
			// remaining days or the expired message.
			if (userInfo.onTrial == 0) {
				viewModel.binding.llUpgrade.setVisibility(View.GONE);
			} else {
				viewModel.binding.llUpgrade.setVisibility(View.VISIBLE);                //days remaining of trial
				if (diffInDays > 0) {
					MachineViewPresenter presenter = viewModel;
					presenter.binding.tvExpireDays.setText(diffInDays + " Days");
					presenter.binding.tvUpgradeLabel.setText("Upgrade your account to continue using uninterrupted services.");
				} else {
					MachineViewPresenter presenter = viewModel;
					presenter.binding.tvExpireDays.setText("");
					presenter.binding.tvExpireLabel.setText("Your free trial has expired.");
					presenter.binding.tvUpgradeLabel.setText("Upgrade to continue using the services.");
				}
			}
		}


			viewModel.checkRdcInstalled();

			ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
			// API 24 and up follows the default network, while older versions listen to any
			// network with internet capability.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				cm.registerDefaultNetworkCallback(networkCallback);
			} else {
				cm.registerNetworkCallback(new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback);
			}

	}

	@Override
	public void onPause() {
		// Registered again in onResume.
		((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
		super.onPause();
	}

	@Override
	public void onClick(View v) {

        switch (v.getId()) {

        }
    }
}
