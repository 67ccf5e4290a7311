/*
 * Robolectric tests drive MainActivity by clicking its buttons. They check which raw image is the
 * layout background, which bitmap becomes the wallpaper and what toast appears. They also check
 * that starting the activity launches RateActivity with its prompt showing. Each test gets a fresh
 * activity from start(). shownImage() reads the resource id that the background drawable was built
 * from.
 */
package lorlalor.jbieberlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Menu;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void start() {
		// setup() runs the lifecycle through resume, so views exist and startup work has already
		// happened.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private int shownImage() {
		// The drawable shadow reports the resource id it was created from, so tests compare R.raw
		// ids instead of pixels.
		return shadowOf(activity.findViewById(R.id.layout).getBackground()).getCreatedFromResId();
	}

	@Test
	public void startsOnFirstImageWithButtonsAndOpensRatePrompt() {
		assertEquals(R.raw.p1, shownImage());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout2).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout3).getVisibility());
		// The first intent started since creation shows that MainActivity opens RateActivity on
		// its own at startup.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(RateActivity.class.getName(), started.getComponent().getClassName());
		RateActivity rate = Robolectric.buildActivity(RateActivity.class, started).setup().get();
		assertTrue(rate.dialog.isShowing());
	}

	@Test
	public void nextStepsForwardAndWrapsToFirst() {
		View next = activity.findViewById(R.id.imageButton1);
		next.performClick();
		assertEquals(R.raw.p2, shownImage());
		// After the first click n is 1 (p2), and seven more clicks reach n = 8, the ninth and last
		// image.
		for (int i = 0; i < 7; i++) next.performClick();
		assertEquals(R.raw.p9, shownImage());
		// One click past the last image wraps n back to 0.
		next.performClick();
		assertEquals(0, activity.n);
		assertEquals(R.raw.p1, shownImage());
	}

	@Test
	public void backReachesFirstAndWrapsToLast() {
		// This steps to p2 first, so one back click lands on p1 and a second one wraps to p9.
		activity.findViewById(R.id.imageButton1).performClick();
		View back = activity.findViewById(R.id.imageButton2);
		back.performClick();
		assertEquals(R.raw.p1, shownImage());
		back.performClick();
		assertEquals(R.raw.p9, shownImage());
	}

	@Test
	public void wallpaperButtonSetsImageShown() {
		activity.findViewById(R.id.imageButton1).performClick();
		// The wallpaper button uses the image currently shown, p2 after one forward click.
		activity.findViewById(R.id.imageButton3).performClick();
		Bitmap set = shadowOf(WallpaperManager.getInstance(activity))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertTrue(BitmapFactory.decodeResource(activity.getResources(), R.raw.p2).sameAs(set));
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
		// Setting the wallpaper leaves the index where it was.
		assertEquals(1, activity.n);
	}

	@Test
	public void optionsMenuHoldsSettings() {
		// RoboMenu is an in-memory menu, so the inflated items can be read without a real action
		// bar.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle().toString());
	}
}
