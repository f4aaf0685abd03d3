/*
 * Stores and reads string and boolean values in the app's private "preferences" SharedPreferences
 * file. Every write goes through the single editor made in the constructor and is committed at
 * once, so the value is saved before the setter returns.
 */
package com.obdato.muta_fashion;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedData {
    private final String TAG = "SharedPreferences";
    private final String filename = "preferences";

    private static SharedPreferences mInstance;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public SharedData(Context context) {
        prefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void setString(String key, String value){
        editor.putString(key, value);
        editor.commit();
    }

    public void setBoolean(String key, boolean value){
        editor.putBoolean(key, value);
        editor.commit();
    }

    public String getString(String key) {
        // A missing key reads as an empty string here, and getBoolean reads it as false, so an
        // unset login flag counts as logged out.
        return prefs.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void doClear(){
        editor.clear();
        editor.commit();
    }
}
