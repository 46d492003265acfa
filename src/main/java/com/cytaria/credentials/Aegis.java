/*
 * Lazily created singleton that stores one label and value pair in AppPreferences, passing each
 * through Codec on save and back through it on load. save writes both fields before a single
 * apply, and clear writes empty values directly without the codec.
 */
package com.cytaria.credentials;

import android.util.Pair;

import com.cytaria.helper.LogHelper;
import com.cytaria.prefs.AppPreferences;

public class Aegis {

	private static final String TAG = "a";
	private Codec codec;
	private AppPreferences settings;

	private Aegis() {
		LogHelper.log(TAG, "Constructor Aegis");
		codec = new Codec();
		settings = AppPreferences.getInstance();
	}
	
	private static class Holder {
		/**
		 * Built on the first getInstance call, by the holder-class idiom.
		 */
		private static final Aegis instance = new Aegis();
	}

	public static Aegis getInstance() {
		return Holder.instance;
	}

	public void save(String label, String value) {
		settings.setAegisUsername(codec.encode(label));
		settings.setAegisPassword(codec.encode(value));
		settings.apply();
	}
	
	public Pair<String, String> load() {
		return new Pair<String, String>(codec.decode(settings.getAegisUsername()), codec.decode(settings.getAegisPassword()));
	}

	public void clear() {
		settings.setAegisUsername("");
		settings.setAegisPassword("");
		settings.apply();
	}
}
