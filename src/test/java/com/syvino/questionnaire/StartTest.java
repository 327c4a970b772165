/*
 * Checks the first start of the login screen. With the agreement flag cleared, the screen shows an
 * agreement dialog. Its two links start the web page screen with their titles. Its confirm button
 * stores the flag, so a second launch shows no dialog. Its cancel button finishes the activity and
 * leaves the flag false. firstStart clears the flag before building the activity, so each test
 * begins as a first start, and links pulls the clickable spans out of the dialog's link text.
 */
package com.syvino.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.syvino.questionnaire.ui.WebViewActivity;
import com.syvino.questionnaire.ui.user.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import me.goldze.mvvmhabit.utils.SPUtils;

/** The launcher opens and FirstDialog is shown on the first start. */
public class StartTest extends AppTestBase {

    private LoginActivity firstStart() {
        // Clearing the flag in the "first" preferences is what lets the dialog appear, as the
        // second launch in the first test shows when the flag is true.
        SPUtils.getInstance("first").put("agreed", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Lets pending work run, so whatever the activity scheduled during setup has happened
        // before the caller looks for the dialog.
        idle();
        return login;
    }

    private static ClickableSpan[] links(Dialog dialog) {
        TextView link = dialog.findViewById(R.id.tv_link);
        // The cast requires the link text to be spanned; plain text would throw ClassCastException
        // here.
        Spanned text = (Spanned) link.getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstStartShowsTheAgreementOverLoginAndItsLinksOpenThePages() throws Exception {
        LoginActivity login = firstStart();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        screenshot(login, dialog);

        ClickableSpan[] spans = links(dialog);
        // Exactly two spans, in text order; the titles checked below tie the first to one page and
        // the second to the other.
        assertEquals(2, spans.length);
        spans[0].onClick(dialog.findViewById(R.id.tv_link));
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        spans[1].onClick(dialog.findViewById(R.id.tv_link));
        page = shadowOf(login).getNextStartedActivity();
        assertEquals("隐私条款", page.getStringExtra("title"));
        // Building the web screen from the captured intent checks that it shows the title extra
        // and that its WebView loads the url extra.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("隐私条款", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(page.getStringExtra("url"), shadowOf(web.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadedUrl());

        click(dialog.findViewById(R.id.yes_tv));
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getInstance("first").getBoolean("agreed"));
        // Dropping the recorded dialogs means a null latest dialog after the second launch proves
        // that no new dialog was shown.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelClosesTheApp() {
        LoginActivity login = firstStart();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv));
        assertTrue(login.isFinishing());
        assertFalse(SPUtils.getInstance("first").getBoolean("agreed"));
    }

    /** The README's start command: the first screen as a PNG under target/screenshots. */
    private static void screenshot(LoginActivity login, Dialog dialog) throws Exception {
        View root = login.getWindow().getDecorView();
        // Exact 720 by 1280 specs give the window a fixed phone-sized frame, whatever the test
        // display is.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Alpha 0x66 is 102 of 255, about 40 percent black, which dims the login screen behind the
        // dialog.
        canvas.drawARGB(0x66, 0, 0, 0);
        View dialogView = dialog.getWindow().getDecorView();
        // The dialog is 600 wide, with its height taken from its content but capped at 1280.
        dialogView.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        dialogView.layout(0, 0, 600, dialogView.getMeasuredHeight());
        // The x shift of 60 centres it, since (720 - 600) / 2 = 60, and y takes half the spare
        // height; a 400-high dialog starts at (1280 - 400) / 2 = 440.
        canvas.translate(60, (1280 - dialogView.getMeasuredHeight()) / 2f);
        dialogView.draw(canvas);
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        // Reading the file back checks that the PNG decodes, not only that bytes were written.
        assertNotNull(javax.imageio.ImageIO.read(out));
    }
}
