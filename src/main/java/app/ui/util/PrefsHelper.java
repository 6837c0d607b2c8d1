/*
 * Static wrapper around one private SharedPreferences file, opened lazily from the first context
 * passed and then reused by every call. Getters return a fixed default when a key is missing or a
 * call throws, and setters write one key and commit synchronously. Errors are printed and
 * swallowed, never rethrown.
 */
package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    /**
     * Stays null until initPrefs succeeds; once set, the contexts passed to later calls are
     * ignored.
     */
    public static SharedPreferences prefs;
    public static int getInt(Context context, String key) {
        try {
            if (prefs == null) {
                initPrefs(context);
            }
            // A missing key gives -1; UserSession.nextTransactionId adds one to it, so its first
            // id is 0.
            return prefs.getInt(key, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns false when the key is absent or when any exception is thrown.
     */
    public static boolean getBoolean(Context context, String key) {
        try {
            if (prefs == null) {
                initPrefs(context);
            }
            return prefs.getBoolean(key, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getString(Context context, String key) {
        try {
            if (prefs == null) {
                initPrefs(context);
            }
            // A missing key gives an empty string, while an exception gives null, so callers can
            // see either.
            return prefs.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * With a null context the exception is caught and prefs stays null; getters then fall back to
     * their defaults and setters skip the write.
     */
    public static void initPrefs(Context context) {
        try {
            prefs = context.getSharedPreferences("IDrivePhotos", Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putBoolean(Context context, boolean value, String key) {
        try {
            if (prefs == null) {
                initPrefs(context);
            }
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                try {
                    // On commit the editor applies removals before puts, so the new value still
                    // lands.
                    editor.remove(key);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                editor.putBoolean(key, value);
                // commit writes to disk before returning; its success flag is ignored.
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putInt(Context context, int value, String key) {
        try {
            if (prefs == null) {
                initPrefs(context);
            }
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                try {
                    editor.remove(key);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                editor.putInt(key, value);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putString(Context context, String value, String key) {
        try {
            if (prefs == null) {
                initPrefs(context);
            }
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                try {
                    editor.remove(key);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The editor treats a null value as removal of the key.
                editor.putString(key, value);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
