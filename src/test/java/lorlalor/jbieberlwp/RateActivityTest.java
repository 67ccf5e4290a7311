/*
 * Robolectric tests cover the rating prompt. They check that its dialog shows with the expected
 * message and that the "rated" preference is stored true on setup. The positive button must open
 * the store page and finish the activity, and cancelling must finish it without starting anything.
 * The controller is kept so a test can pause and resume the activity and see the prompt return.
 */
package lorlalor.jbieberlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RateActivityTest {
	/**
	 * The controller is held so lifecycle steps can be driven after setup.
	 */
	private ActivityController<RateActivity> controller;
	private RateActivity activity;
	private AlertDialog dialog;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(RateActivity.class).setup();
		activity = controller.get();
		dialog = activity.dialog;
	}

	@Test
	public void showsPromptAndMarksRated() {
		assertTrue(dialog.isShowing());
		assertEquals("Please Rate Our App 5 Stars! :)", shadowOf(dialog).getMessage().toString());
		// The default is false, so this passes only if the activity wrote the flag.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("rated", false));
	}

	@Test
	public void rateNowOpensStorePageAndFinishes() {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the queued click handling before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=lorlalor.jbieberlwp",
				started.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelFinishesWithoutOpeningAnything() {
		dialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// Null means no intent at all was started after the cancel.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void showsPromptAgainOnResume() {
		// hide() keeps the same dialog object, so resume can show it again.
		dialog.hide();
		assertFalse(dialog.isShowing());
		controller.pause().resume();
		assertTrue(dialog.isShowing());
	}
}
