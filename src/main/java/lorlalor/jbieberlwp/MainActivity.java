/*
 * Lets the user step through nine bundled raw images as the screen background and set the one
 * shown as the device wallpaper. On creation it opens the rating prompt and starts push
 * notifications. It then loads a stored int into state and wires the forward and back buttons to
 * move the shared index n with wrap-around. The wallpaper button decodes imageIds[n] and hands it
 * to the wallpaper manager.
 */
package lorlalor.jbieberlwp;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mKlU.SiLG128541.Airpush;

import java.io.IOException;

public class MainActivity extends Activity {
	
	 /**
	  * Loaded from preferences key "MEM2" at startup; when it is 1 the two extra layouts are made
	  * visible.
	  */
	 int state;	
	 Intent intent;
	 PendingIntent pintent;
	LinearLayout layout, layout2, layout3;
	ImageButton next, back, wall;
/**
 * Index into imageIds of the image shown now. The arrow buttons change it and the wallpaper
 * button reads it.
 */
public int n = 0;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		  // Opens the rating prompt before this screen's own layout is set up.
		  Intent nintent = new Intent(this,RateActivity.class);
				
				nintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 startActivity(nintent);
			
			Airpush airpush = new Airpush(getApplicationContext());
	        airpush.startPushNotification(false);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Reset to 0 and then overwritten by LoadPreferences, so 0 only remains when the key is
		// absent.
		state = 0;

       LoadPreferences();

     layout = findViewById(R.id.layout);
     layout2 = findViewById(R.id.layout2);
     layout3 = findViewById(R.id.layout3);

		
	// Shows the first image, matching the initial n of 0.
	layout.setBackgroundResource(R.raw.p1);

     if(state == 1){
     layout2.setVisibility(View.VISIBLE);
     layout3.setVisibility(View.VISIBLE);
     }
     
     next = findViewById(R.id.imageButton1);
   back = findViewById(R.id.imageButton2);
   wall = findViewById(R.id.imageButton3);
 final int[] imageIds = { R.raw.p1,R.raw.p2,R.raw.p3,R.raw.p4,R.raw.p5,R.raw.p6,R.raw.p7,R.raw.p8,R.raw.p9 };

     layout2.setVisibility(View.VISIBLE);
     layout3.setVisibility(View.VISIBLE);
     
 	next.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Wraps past the end back to the first image: with nine images, n going from 8 to 9
			// resets to 0.
			n++;

			if(n > imageIds.length - 1){
				n = 0;
			}
			layout.setBackgroundResource(imageIds[n]);

				
		}
	});
 	back.setOnClickListener(new View.OnClickListener() {
		
 		@Override
		public void onClick(View v) {
 			// Wraps below zero to the last image: n going from 0 to -1 becomes 8.
 			n--;

			if(n < 0){
				n = imageIds.length - 1;
			}
			
		layout.setBackgroundResource(imageIds[n]);
				
		}
	});
 	
 	wall.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		 // Decodes the image at imageIds[n], which is the one currently shown, and replaces the
		 // system wallpaper; an IOException only shows an error toast.
		 Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), imageIds[n]);
	    WallpaperManager myWallpaperManager = WallpaperManager
	                    .getInstance(getApplicationContext());
	    try {
			myWallpaperManager.setBitmap(mBitmap);	
			Toast.makeText(MainActivity.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
	    } 
	    catch (IOException e){
	     Toast.makeText(MainActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
		
		}
	});
 
 
 	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	

	   /**
	    * Reads the int under "MEM2" from this activity's private preferences into state,
	    * defaulting to 0.
	    */
	   private void LoadPreferences(){
	       SharedPreferences sp = getPreferences(MODE_PRIVATE);
	       this.state = sp.getInt("MEM2", 0);  
	   }

	   /**
	    * Stores one int under the given key in the same private preferences; commit writes it
	    * synchronously.
	    */
	   private void SavePreferences(String key, Integer value){
		      //We need an Editor object to make preference changes.
		      SharedPreferences settings = getPreferences(MODE_PRIVATE);
		      SharedPreferences.Editor editor = settings.edit();
		      editor.putInt(key, value);
	
		      //Commit the edits!
		      editor.commit();
		   }
}
