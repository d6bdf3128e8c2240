// Small replacement for the RateThisApp library, which is not served here: it counts the launches
// and the days since install in preferences, and asks once to rate the app when both limits of
// the Config have passed.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class RateThisApp {

    private static final String PREFS_NAME = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "installDate";
    private static final String KEY_LAUNCH_TIMES = "launchTimes";
    private static final String KEY_ASKED = "asked";

    private static Config config = new Config(7, 10);

    public static class Config {
        final int installDays;
        final int launchTimes;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }

    public static void init(Config config) {
        RateThisApp.config = config;
    }

    /** Counts this launch; the first one stores the install date. */
    public static void onStart(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (!pref.contains(KEY_INSTALL_DATE)) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    public static boolean shouldShowRateDialog(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (pref.getBoolean(KEY_ASKED, false)) {
            return false;
        }
        long days = TimeUnit.MILLISECONDS.toDays(
                System.currentTimeMillis() - pref.getLong(KEY_INSTALL_DATE, System.currentTimeMillis()));
        return days >= config.installDays && pref.getInt(KEY_LAUNCH_TIMES, 0) >= config.launchTimes;
    }

    public static void showRateDialogIfNeeded(Context context) {
        if (shouldShowRateDialog(context)) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_ASKED, true).apply();
            new AlertDialog.Builder(context)
                    .setTitle("Értékelés")
                    .setMessage("Ha tetszik az alkalmazás, kérjük, értékeld!")
                    .setPositiveButton("Rendben", null)
                    .show();
        }
    }
}
