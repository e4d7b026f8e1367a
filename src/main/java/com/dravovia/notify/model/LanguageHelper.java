package com.dravovia.notify.model;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app's language at run time: the default Locale and the resources' configuration,
 * so strings loaded from then on come in that language.
 */
public class LanguageHelper {

    /**
     * Makes language (an ISO code such as "en" or "es") the default and puts it into the context's
     * and the application's resources.
     */
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        apply(context.getResources(), locale);
        apply(context.getApplicationContext().getResources(), locale);
    }

    /**
     * Brings the given resources (an activity's, for instance) to the current default language.
     */
    public static void wrapResources(Context context, Resources resources) {
        apply(resources, Locale.getDefault());
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
