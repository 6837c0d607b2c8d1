/*
 * Application startup: initializes Sugar ORM as the base context attaches, then publishes a static
 * instance and sets the API base URL. It then configures the shared image loader, creates app
 * folders on external storage and registers an activity lifecycle tracker. BaseActivity reads
 * instance and currentActivity from here to place its dialogs.
 */
package com.evlanix.remotedesktop.android.base;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDexApplication;

import app.dialogs.ActivityTracker;

import app.ui.util.AppState;

import androidx.multidex.MultiDex;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orm.SugarContext;

import java.io.File;

public class BaseApplication extends MultiDexApplication 
{
	public static BaseApplication instance;
	public Activity currentActivity;


	@Override
	public void attachBaseContext(Context context)
	{
		super.attachBaseContext(context);
		// Runs before onCreate, so the database layer is ready before any activity starts.
		SugarContext.init(this);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		MultiDex.install(this);

		// Set only after super.onCreate; until then BaseActivity sees null and skips its dialogs.
		BaseApplication.instance = this;
		getApplicationContext();

		AppState.baseUrl = "https://api.service.example/";

		File storageDir = new File(Environment.getExternalStorageDirectory().toString() +  "/Android/data/com.evlanix.remotedesktop.android/.files/.images/");

		// image loader configuration: an explicit memory cache, so the 50 MB size given after it only
		// logs the overlap warning; the rest are defaults
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.memoryCache(new WeakMemoryCache())
				.memoryCacheSize(52428800)
				.build();
		// Only the first configuration takes effect; a second init only logs a warning.
		ImageLoader.getInstance().init(config);

		File image=new File(storageDir.toString());
		// mkdirs also creates missing parent folders; its boolean result is ignored, so a failure
		// passes silently.
		if(!image.exists())
			image.mkdirs();

		File file = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/com.evlanix.remotedesktop.android/.files/");
		if(!file.exists())
			file.mkdirs();
		// getExternalFilesDir returns null when shared storage is unavailable, in which case the
		// internal files directory is used instead.
		File externalFilesDir = instance.getApplicationContext().getExternalFilesDir(null);
		File drawingFileName = 
				new File((externalFilesDir != null 
				? externalFilesDir : instance.getApplicationContext().getFilesDir()).toString());

		registerActivityLifecycleCallbacks(new ActivityTracker(this));

	}
}
