package com.evlanix.remotedesktop.android.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDexApplication;

import app.dialogs.ActivityTracker;

import app.ui.util.AppState;

import c.u.a;

import d.f.a.b.d_2;
import d.g.b_2;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class BaseApplication extends MultiDexApplication 
{
	public static BaseApplication instance;
	public Activity currentActivity;


	@Override
	public void attachBaseContext(Context context)
	{
		super.attachBaseContext(context);
		// This is assigned in attachBaseContext so it already exists before onCreate and anything
		// that runs ahead of it.
		b_2.c = new b_2(this);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		a.e(this);

		// instance is set only here. Code that runs before this line sees null.
		BaseApplication.instance = this;
		getApplicationContext();

		AppState.pendingToken = "https://api.service.example/";

		File storageDir = new File(Environment.getExternalStorageDirectory().toString() +  "/Android/data/com.evlanix.remotedesktop.android/.files/.images/");

		// image loader configuration
		d_2.b_2 configBuilder = new d_2.b_2(getApplicationContext());
		d.f.a.a.b.b.b_2 memoryCache = new d.f.a.a.b.b.b_2();
		if(configBuilder.f != 0)
		{
			d.f.a.c.a.a(5, null, "memoryCache() and memoryCacheSize() calls overlap each other");
		}
		// The explicit memory cache is installed first, so the default-cache branch below only
		// runs when none was given.
		configBuilder.g = memoryCache;
		d.f.a.c.a.a(5, null, "memoryCache() and memoryCacheSize() calls overlap each other");
		// 50 MB memory cache
		configBuilder.f = 52428800;

		// fill remaining configuration fields with defaults
		d.f.a.b.e.a processingType = d.f.a.b.e.a.FIFO;
		Executor taskExecutor = configBuilder.b;
		if(taskExecutor == null)
			configBuilder.b = d.d.a.d.a.O(3, 3, processingType);
		else
			configBuilder.d = true;
		if(configBuilder.c == null)
			configBuilder.c = d.d.a.d.a.O(3, 3, processingType);
		else
			configBuilder.e = true;
		if(configBuilder.h == null)
		{
			if(configBuilder.i == null)
				configBuilder.i = new d.f.a.a.a.c.a();
			Context builderContext = configBuilder.a;
			d.f.a.a.a.c.a fileNameGenerator = configBuilder.i;
			File reserveBaseDir = d.d.a.d.a.X(builderContext, false);
			File reserveImagesDir = new File(reserveBaseDir, "uil-images");
			// If the uil-images subfolder cannot be created, the base directory itself is used as
			// the reserve cache.
			File reserveCacheDir = reserveImagesDir.exists() || reserveImagesDir.mkdir() ? reserveImagesDir : reserveBaseDir;
			File cacheDir = d.d.a.d.a.X(builderContext, true);
			configBuilder.h = new d.f.a.a.a.b.b_2(cacheDir, reserveCacheDir, fileNameGenerator);
		}
		if(configBuilder.g == null)
		{
			Context builderContext = configBuilder.a;
			int cacheSize = configBuilder.f;
			if(cacheSize == 0)
			{
				ActivityManager activityManager = (ActivityManager) builderContext.getSystemService("activity");
				int memoryClass = activityManager.getMemoryClass();
				// 0x100000 is the large-heap application flag. With it set, the larger memory
				// class is used.
				boolean largeHeap = (builderContext.getApplicationInfo().flags & 0x100000) != 0;
				// an eighth of the available heap
				cacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
			}
			configBuilder.g = new d.f.a.a.b.b.a(cacheSize);
		}
		if(configBuilder.j == null)
		{
			Context builderContext = configBuilder.a;
			configBuilder.j = new d.f.a.b.h.a(builderContext);
		}
		if(configBuilder.k == null)
			configBuilder.k = new d.f.a.b.f.a(false);
		if(configBuilder.l == null)
		{
			d.f.a.b.b_2.b_3 displayOptionsBuilder = new d.f.a.b.b_2.b_3();
			configBuilder.l = new d.f.a.b.b_2(displayOptionsBuilder, null);
		}
		d_2 config = new d_2(configBuilder, null);

		// image loader singleton
		if(d.f.a.b.c_2.c == null)
		{
			synchronized (d.f.a.b.c_2.class)
			{
				if(d.f.a.b.c_2.c == null)
					d.f.a.b.c_2.c = new d.f.a.b.c_2();
			}
		}
		d.f.a.b.c_2 imageLoader = d.f.a.b.c_2.c;
		synchronized (imageLoader)
		{
			// Only the first configuration takes effect. A second attempt only logs a warning and
			// keeps the old one.
			if(imageLoader.a == null)
			{
				Object[] logArgs = new Object[0];
				if(d.f.a.c.a.a)
					d.f.a.c.a.a(3, null, "Initialize ImageLoader with configuration", logArgs);
				// loader engine state
				Collections.synchronizedMap(new HashMap<>());
				new WeakHashMap<>();
				new AtomicBoolean(false);
				new AtomicBoolean(false);
				new AtomicBoolean(false);
				Executors.newCachedThreadPool(new d.f.a.b.a(5, "uil-pool-d-"));
				imageLoader.a = config;
			}
			else
			{
				d.f.a.c.a.a(5, null, "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
			}
		}

		// mkdirs results are ignored, so a directory that cannot be created goes unnoticed here.
		File image=new File(storageDir.toString());
		if(!image.exists())
			image.mkdirs();

		File file = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/com.evlanix.remotedesktop.android/.files/");
		if(!file.exists())
			file.mkdirs();
		File externalFilesDir = instance.getApplicationContext().getExternalFilesDir(null);
		File drawingFileName = 
				new File((externalFilesDir != null 
				? externalFilesDir : instance.getApplicationContext().getFilesDir()).toString());

		// The tracker is registered at the end of onCreate, so it receives lifecycle events for
		// every activity created afterwards.
		registerActivityLifecycleCallbacks(new ActivityTracker(this));

	}
}
