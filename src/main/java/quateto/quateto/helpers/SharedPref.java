/*
 * Reads and writes a few app flags, a server country name and a credit counter in the
 * SharedPreferences supplied by ApplicationClass, through static getters and setters. The
 * preferences and one shared Editor are fetched when the class is first loaded, so
 * ApplicationClass must already supply them by then. Each setter calls commit(), which writes
 * synchronously before returning.
 */
package quateto.quateto.helpers;

import android.content.SharedPreferences;

import quateto.quateto.ApplicationClass;
import quateto.quateto.models.Country;

public final class SharedPref {
    private static String TAG = SharedPref.class.getSimpleName();
    private static SharedPreferences mSharedPrefs = ApplicationClass.getSharedPrefs();
    private static SharedPreferences.Editor mEditor = mSharedPrefs.edit();
    private static String USER_ID = "SP_USER_ID";
    private static String IS_CONNECT = "ISCONNECT";
    private static String IS_FREE = "ISFREE";
    private static String IS_INTRO = "ISINTRO";
    private static String POINT_VPN = "VPN_POINT";
    private static String SERVER_COUNTRY = "Country";
    private static String IS_SUBS = "isSubscriptionVPN";

    public static void setServerCountry(Country country){
        // Stores the name() string; getServerCountry returns that string, or UNITED_STATES's name
        // when nothing is stored.
        mEditor.putString(SERVER_COUNTRY, country.name()).commit();
    }

    public static String getServerCountry(){
        return mSharedPrefs.getString(SERVER_COUNTRY,Country.UNITED_STATES.name());
    }

    public static void addCredit(){
        // Read-then-write: adds 10 to the stored value, so from the default 0 the first call
        // stores 10.
        int credit = getCredit() + 10;
        mEditor.putInt(POINT_VPN, credit).commit();
    }

    public static void deleteCredit(){
        // No lower bound: from 0 this stores -1.
        int credit = getCredit() - 1;
        mEditor.putInt(POINT_VPN, credit).commit();
    }

    public static int getCredit(){
        return mSharedPrefs.getInt(POINT_VPN, 0);
    }

    public static void setIsConnect(boolean bool){
        mEditor.putBoolean(IS_CONNECT, bool).commit();
    }

    public static boolean getIsConnect(){
        return mSharedPrefs.getBoolean(IS_CONNECT, false);
    }

    public static void setIsFree(boolean bool){
        mEditor.putBoolean(IS_FREE, bool).commit();
    }

    public static boolean getIsFree(){
        // Defaults to true when never set, like the intro flag, while the connect and subscription
        // flags default to false.
        return mSharedPrefs.getBoolean(IS_FREE, true);
    }

    public static boolean isShowIntro(){
        return mSharedPrefs.getBoolean(IS_INTRO,true);
    }

    public static void setShowIntro(boolean bool){
        mEditor.putBoolean(IS_INTRO, bool).commit();
    }

    public static boolean isSubscription(){
        return mSharedPrefs.getBoolean(IS_SUBS,false);
    }
    public static void setSubscription(boolean s){
        mEditor.putBoolean(IS_SUBS, s).commit();
    }

}
