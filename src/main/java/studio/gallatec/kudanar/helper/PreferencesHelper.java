/*
 * Wraps the app's private SharedPreferences file, named after the package, in a lazily built
 * singleton. Each setter puts one value through a shared editor and commits at once. String
 * getters default to an empty string, the mobile-data warning defaults to true, and the tutorial
 * flag to false.
 */
package studio.gallatec.kudanar.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
	
	private static PreferencesHelper store;
	/**
	 * A single editor is kept for the instance's lifetime and reused by every setter.
	 */
	private SharedPreferences.Editor editor = null;
	private SharedPreferences sharedPreferences;
	
	private static final String PREF_UID      = "PREF_UID";
	private static final String PREF_VERSION = "PREF_VERSION";
	private static final String PREF_AID = "PREF_AID";
	private static final String PREF_STAMPMAXSCALE = "PREF_STAMPMAXSCALE";
	private static final String PREF_ALERT_MOBILE_DATA_USED = "PREF_ALERT_MOBILE_DATA_USED";
	private static final String PREF_TUTORIAL = "PREF_TUTORIAL";

	  /**
	   * The application context is used, so the singleton keeps no reference to an activity.
	   */
	  private PreferencesHelper(Context context) {
	    sharedPreferences = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	    editor = sharedPreferences.edit();
	  }
	  /**
	   * Whichever context comes first builds the instance; later contexts are ignored.
	   */
	  public static PreferencesHelper getInstance(Context context){
	    if(store == null){
	      store = new PreferencesHelper(context);
	    }
	    return store;
	}
	
	public void setUID(String value) {
		  editor.putString(PREF_UID, value);
	      editor.commit();
	}

	public void setVERSION(String value) {
		  editor.putString(PREF_VERSION, value);
	      editor.commit();
	}
	
	public void setAID(String value) {
		  editor.putString(PREF_AID, value);
	      editor.commit();
	}
	
	public void setSTAMPMAXSCALE(String value) {
		  editor.putString(PREF_STAMPMAXSCALE, value);
	      editor.commit();
	}
	
	/**
	 * The scale is stored as a string and parsed on each read. If it is absent, the default "3.0"
	 * gives 3.0f. An unparsable value such as "abc" gives 0.0f.
	 */
	public float getSTAMPMAXSCALE() 
	{
	    try
	    {
	        float value = Float.parseFloat(sharedPreferences.getString(PREF_STAMPMAXSCALE,"3.0"));

	        return value;
	    }
	    catch (NumberFormatException nfe)
	    {
	        return 0.0f;
	    }
	}
	
	public String getUID() {
		return sharedPreferences.getString(PREF_UID, "");
	}
	
	public String getVERSION() {
		return sharedPreferences.getString(PREF_VERSION, "");
	}
	
	public String getAID() {
		return sharedPreferences.getString(PREF_AID, "");
	}

	public Boolean isOpenWarningEnableMobileDataUsed(){
		return sharedPreferences.getBoolean(PREF_ALERT_MOBILE_DATA_USED, true);
	}

	public void setOpenWarningEnableMobileDataUsed(Boolean enable){
		editor.putBoolean(PREF_ALERT_MOBILE_DATA_USED, enable);
		editor.commit();
	}

	public Boolean isOpenTutorial(){
		return sharedPreferences.getBoolean(PREF_TUTORIAL, false);
	}

	public void setOpenTutorial(Boolean enable){
		editor.putBoolean(PREF_TUTORIAL, enable);
		editor.commit();
	}
}
