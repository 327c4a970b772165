/*
 * Shows a rule text as a dialog that cannot be cancelled. The two titles in 《》 brackets inside the
 * text are turned into links. Each link opens WebViewActivity with a "title" and a "url" extra.
 * The cancel and confirm buttons report false or true to the optional CallBack and then close the
 * dialog.
 */
package com.syvino.questionnaire.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvino.questionnaire.R;

public class FirstDialog extends Dialog {
    /**
     * Passed as the "url" extra: service by the first bracketed link, policy by the second.
     */
    public static final String service = "http://www.app.example/policy/privacy-user.html";
    public static final String policy = "http://www.app.example/policy/privacy-policy.html";
    private CallBack callBack;
    TextView linkTv;

    public FirstDialog(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_start_rule);
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // two buttons below.
        setCancelable(false);
        linkTv = findViewById(R.id.tv_link);
        initRule();
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional and is skipped when null; it runs before dismiss, while
                // the dialog is still showing.
                if (callBack != null) {
                    callBack.call(false);
                }
                dismiss();
            }
        });
        findViewById(R.id.yes_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.call(true);
                }
                dismiss();
            }
        });
    }

    /**
     * Finds the first 《…》 pair, then searches for the second pair only after the first one ends.
     * Each end index gets +1 so the closing bracket falls inside the span. Example: for
     * "读《A》和《B》", starts=1, end=4, starts2=5, end2=8, so the spans cover "《A》" and "《B》". The rule
     * string needs two bracketed titles for this to work.
     */
    private void initRule() {
        String rule = getContext().getString(R.string.rule);
        int starts = rule.indexOf("《");
        int end = rule.indexOf("》", starts) + 1;
        int starts2 = rule.indexOf("《", end);
        int end2 = rule.indexOf("》", starts2) + 1;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(rule);
        spannableString.setSpan(new UserAgreementSpan(), starts, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicySpan(), starts2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkTv.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans,
        // and the links would do nothing.
        linkTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void call(boolean positive);
    }

    /**
     * Draws its text in the same red with an underline as the other span. A tap starts
     * WebViewActivity with the policy URL.
     */
    private class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FB5E54"));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intentH5 = new Intent(getContext(), WebViewActivity.class);
            intentH5.putExtra("title", "隐私条款");
            intentH5.putExtra("url", policy);
            getContext().startActivity(intentH5);
        }
    }
    /**
     * Attached to the first bracketed title; a tap opens the service URL with its own title.
     */
    private class UserAgreementSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FB5E54"));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intentH5 = new Intent(getContext(), WebViewActivity.class);
            intentH5.putExtra("title", "用户协议");
            intentH5.putExtra("url", service);
            getContext().startActivity(intentH5);
        }
    }
}
