package com.evbetra.view.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.evbetra.utils.SessionPreferences;

import java.util.Locale;

/**
 * Applies the app language ("en" or "ar") to a context's resources and keeps it in the same
 * preference file and key that SessionPreferences reads with getSelectedLanguage.
 */
public class LocaleHelper {

    /**
     * Applies the saved language, or defaultLanguage when none was saved yet. Call it before
     * setContentView so the layout inflates in that language.
     */
    public static Context onAttach(Context context, String defaultLanguage) {
        String language = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SessionPreferences.selectedLanguageKey, defaultLanguage);
        return setLocale(context, language);
    }

    /**
     * Saves the language and updates the context's resources in place, layout direction
     * included, so Arabic lays out right to left. Returns the same context.
     */
    public static Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(SessionPreferences.selectedLanguageKey, language).commit();

        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
