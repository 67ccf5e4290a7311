package lorlalor.jbieberlwp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * Shows a cancelable dialog asking the user to rate the app. Its button opens the app's store page
 * through a view intent and closes this activity, and cancelling also closes it. The dialog is
 * kept in a field so onResume can show it again. The default preferences get "rated" set to true
 * as soon as the screen is created.
 */
public class RateActivity extends Activity {
	 AlertDialog dialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setCancelable(true);
		    alert.setMessage("Please Rate Our App 5 Stars! :)");

		    alert.setPositiveButton("RATE NOW", new DialogInterface.OnClickListener() {
		    	@Override
		    	public void onClick(DialogInterface dialog, int whichButton) {
		    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=lorlalor.jbieberlwp"));
		    		startActivity(i);
		    		finish();
		    		    }
		    });
	
		    alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
		    	@Override
		    	public void onCancel(DialogInterface dialog) {
		    		finish();
		    		    }
		    });
	
		    // Kept so that onResume can show the dialog again when the user returns, for example
		    // from the store page.
		    dialog = alert.show();
	
		    SharedPreferences.Editor editor = prefs.edit();
		    editor.putBoolean("rated", true).commit();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (dialog != null)
		    dialog.show();
	}
}
