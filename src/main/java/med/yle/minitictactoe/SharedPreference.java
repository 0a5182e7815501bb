/*
 * Wraps one private SharedPreferences file named by PREFS_NAME. Each setter opens the file, writes
 * one key and commits synchronously. Each getter reads one key with a default: false for sound and
 * -1 for either counter when unset. The class has no fields, so callers pass a Context on every
 * call.
 */
package med.yle.minitictactoe;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {

    public static final String PREFS_NAME = "AOP_PREFS";
    public static final String PREFS_KEY = "Sound";
    public static final String PREFS_KEY2 = "Games";
    public static final String PREFS_KEY3 = "Games won";

    public void modSound(Context context,boolean text){
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putBoolean(PREFS_KEY,text);
        // commit returns only after the write finishes, so a getSound call right afterwards sees
        // the new value.
        editor.commit();
    }

    public void modGames(Context context,int text){
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putInt(PREFS_KEY2,text);
        editor.commit();
    }

    public void modWin(Context context,int text){
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putInt(PREFS_KEY3,text);
        editor.commit();
    }


    public Boolean getSound(Context context){
        SharedPreferences settings;
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(PREFS_KEY, false);
    }
    public int getGames(Context context){
        SharedPreferences settings;
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // -1 means no game count has been stored.
        return settings.getInt(PREFS_KEY2,-1);
    }
    public int getWin(Context context){
        SharedPreferences settings;
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(PREFS_KEY3,-1);
    }
    public void clearSharedPreference(Context context){
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        // Removes every key in this file: the sound setting and both counters.
        editor.clear();
        editor.commit();
    }

    public void removeValue(Context context) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        // Only the sound key is removed, so getSound then returns its default of false.
        editor.remove(PREFS_KEY);
        editor.commit();
    }

}
