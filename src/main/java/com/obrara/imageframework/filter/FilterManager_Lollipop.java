/*
 * Provides a single shared filter manager for Android versions after KitKat that binds to a filter
 * service hosted in another app's process; on KitKat and older it defers entirely to the base
 * class. Construction starts a FilterProcess and stores the context. getInstance then binds the
 * service whenever no service reference is held yet.
 */
package com.obrara.imageframework.filter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class FilterManager_Lollipop extends FilterManager{
	protected static final String TAG = FilterManager_Lollipop.class.getSimpleName();
	/**
	 * Private so instances come only from getInstance; initialized starts false.
	 */
	private FilterManager_Lollipop(Context mContext) {
		this.filterProcess = new FilterProcess();
		this.filterProcess.start();
		this.context = mContext;
		this.initialized = false;
	}
	public static FilterManager getInstance(Context mContext) {
		if( Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT ) {
			return FilterManager.getInstance(mContext);
		}
		
		// The instance is static, so every later caller shares this one object whatever context it
		// passes.
		if (instance == null) {
			instance = new FilterManager_Lollipop(mContext);
		}
		
		// Binding is retried on every call while filterService is still null; a failed bind is
		// only logged and the instance is returned anyway.
		if( instance.filterService == null ) {
			// Bind to the filter service running in the host app's process
			Intent serviceIntent = new Intent();
	        ComponentName componentName = new ComponentName("my.lorlelin.app", "com.obrara.imageframework.filter.FilterServiceStreet");
	        serviceIntent.setComponent(componentName);
	        if( !instance.context.bindService(serviceIntent, instance.serviceConnection, Context.BIND_AUTO_CREATE) ){    
				Log.e("TAG", String.format("bind Failed package[%s] class[%s]", "my.lorlelin.app", "com.obrara.imageframework.filter.FilterServiceStreet"));
	        }
		}
		
		// The context is replaced only when null, so later calls with a different context keep the
		// first one.
		if (instance.context == null)
			instance.context = mContext;

		return instance;
	}
}
