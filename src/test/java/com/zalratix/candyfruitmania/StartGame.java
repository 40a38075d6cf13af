/*
 * Runs each named call against a fully set-up activity and reports the effects of that call only.
 * After each call it drains the main looper, then builds one line from several parts. The line
 * holds the return value for non-void methods, the URL of any started page and a newly shown
 * dialog's title and button labels. It ends with the texts of the visible ad-layer children and
 * the decor view's system UI flags. The last dialog reported is kept across calls, so a dialog
 * left open is not reported again.
 */
package com.zalratix.candyfruitmania;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.StringJoiner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the game as Android does, then makes the engine's calls named in -Dcalls, in order, by
 * name as JNI does, and prints a line of what came of each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void run() throws Exception {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		AlertDialog shown = null;
		// A missing or empty property splits to one empty name, which is skipped, so nothing
		// prints. Each name must match a public no-argument method, or getMethod throws and ends
		// the run. For static methods invoke ignores the activity passed as target.
		for (String name : System.getProperty("calls", "").split(",")) {
			if (name.isEmpty())
				continue;
			Method method = AppActivity.class.getMethod(name);
			Object value = method.invoke(activity);
			shadowOf(Looper.getMainLooper()).idle();
			StringBuilder line = new StringBuilder(name);
			if (method.getReturnType() != void.class)
				line.append(": returned ").append(value);
			// Taking the next started intent also consumes it, so a page is reported only on the
			// call that opened it.
			Intent page = shadowOf(activity).getNextStartedActivity();
			if (page != null)
				line.append(", opened ").append(page.getDataString());
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Dialogs are compared by identity with the last one reported. Labels print in
			// positive, neutral, negative order.
			if (dialog != shown) {
				shown = dialog;
				line.append(", dialog \"").append(shadowOf(dialog).getTitle()).append("\" with");
				for (int button : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE })
					line.append(' ').append(dialog.getButton(button).getText());
			}
			// Only visible children are listed, each read as a TextView. With none visible the
			// part prints as ", ad layer shows []".
			StringJoiner layer = new StringJoiner(", ", ", ad layer shows [", "]");
			for (int i = 0; i < activity.relativeLayout.getChildCount(); i++) {
				View child = activity.relativeLayout.getChildAt(i);
				if (child.getVisibility() == View.VISIBLE)
					layer.add(((TextView) child).getText());
			}
			line.append(layer).append(", system UI flags ").append(activity.getWindow().getDecorView().getSystemUiVisibility());
			System.out.println(line);
		}
	}
}
