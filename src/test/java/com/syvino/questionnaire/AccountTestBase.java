package com.syvino.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvino.questionnaire.entity.User;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.utils.SPUtils;

/** Finds and works the views of a screen by what the user sees on them (text, hint). */
abstract class AccountTestBase extends AppTestBase {

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the first view showing the text, through the nearest view that handles clicks. */
    static void tap(View root, String text) {
        for (TextView tv : withText(root, text)) {
            for (View v = tv; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    click(v);
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap shows " + text);
    }

    static void tap(Activity a, String text) {
        tap(root(a), text);
    }

    /** Types into the field with the hint (replacing what it held). */
    static void type(Activity a, String hint, String value) {
        for (TextView tv : withText(root(a), hint)) {
            if (tv instanceof EditText) {
                tv.setText(value);
                return;
            }
        }
        throw new AssertionError("no field " + hint);
    }

    /** Creates the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from + " started nothing", next);
        try {
            Class<T> c = (Class<T>) Class.forName(next.getComponent().getClassName());
            T started = Robolectric.buildActivity(c, next).setup().get();
            idle();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The action shows exactly this toast and sends nothing to the path. */
    static void refused(String path, String toast, Runnable action) {
        int toasts = ShadowToast.shownToastCount();
        int calls = serverCalls(path);
        action.run();
        idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(toast, latestToast());
        assertEquals("sent to " + path, calls, serverCalls(path));
    }

    static User cachedUser() {
        return (User) SPUtils.getInstance().getData("user");
    }
}
