/*
 * Reads and writes one private SharedPreferences file, which holds the id of the current module
 * and a version number stored for each module.
 */
package com.telrano.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrano.core.model.Module;

/** The module that the user is working in, kept in the preferences that Module uses. */
public final class IntentExtras
{
    private static final String CURRENT_MODULE_ID = "CurrentModuleId";

    private static SharedPreferences preferences(Context context)
    {
        return context.getSharedPreferences("telrano-prefs", Context.MODE_PRIVATE);
    }

    public static void setCurrentModuleId(Context context, String moduleId)
    {
        // commit writes synchronously and returns only after the value is stored.
        preferences(context).edit().putString(CURRENT_MODULE_ID, moduleId).commit();
    }

    public static String getCurrentModuleId(Context context)
    {
        return preferences(context).getString(CURRENT_MODULE_ID, "");
    }

    public static int getInstalledSize(Context context, Module module)
    {
        // The key is the module id followed by "Version", e.g. "physenVersion". The result is 0
        // when nothing has been stored.
        return preferences(context).getInt(module.moduleId + "Version", 0);
    }
}
