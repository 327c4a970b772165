package com.syvino.questionnaire.weiget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a question text in which every 【n】 mark is a blank to fill in. The text pieces become
 * TextViews and each mark an EditText, all direct children in text order, laid out left to right
 * and wrapped to the next line like a flow layout. Readers collect the answers from the EditText
 * children in order.
 */
public class FillInTheBlanksView extends ViewGroup {
    private static final Pattern BLANK = Pattern.compile("【\\d*】");
    /**
     * Answers shown in the blanks, first answer in the first blank.
     */
    private List<String> answerList = new ArrayList<>();

    public FillInTheBlanksView(Context context) {
        super(context);
    }

    public FillInTheBlanksView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces all children with the pieces of text. A blank is at least blankWidthDp wide and
     * grows with its input; it can be edited only when editable is true.
     */
    public void setText(String text, int textSizeSp, int color, boolean editable, int blankWidthDp) {
        removeAllViews();
        if (text == null) {
            text = "";
        }
        Matcher matcher = BLANK.matcher(text);
        int start = 0;
        while (matcher.find()) {
            addTextPiece(text.substring(start, matcher.start()), textSizeSp, color);
            EditText editText = new EditText(getContext());
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            editText.setTextColor(color);
            editText.setSingleLine(true);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setGravity(Gravity.CENTER);
            editText.setMinWidth(dp2px(blankWidthDp));
            editText.setEnabled(editable);
            addView(editText);
            start = matcher.end();
        }
        addTextPiece(text.substring(start), textSizeSp, color);
        setAnswerList(answerList);
    }

    /**
     * Keeps the answers for the next setText and fills them into the blanks already shown.
     */
    public void setAnswerList(List<String> answerList) {
        this.answerList = answerList == null ? new ArrayList<String>() : answerList;
        int blankIndex = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                if (blankIndex < this.answerList.size()) {
                    ((EditText) getChildAt(i)).setText(this.answerList.get(blankIndex));
                }
                blankIndex++;
            }
        }
    }

    private void addTextPiece(String piece, int textSizeSp, int color) {
        if (piece.isEmpty()) {
            return;
        }
        TextView textView = new TextView(getContext());
        textView.setText(piece);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setTextColor(color);
        addView(textView);
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // A child is never wider than a line; a long text piece wraps inside its TextView.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        // Children are placed line by line with the same wrapping as onMeasure, each centred
        // vertically in its line.
        int lineStart = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (lineWidth > 0 && lineWidth + child.getMeasuredWidth() > maxLineWidth) {
                layoutLine(lineStart, i, top, lineHeight);
                top += lineHeight;
                lineStart = i;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        layoutLine(lineStart, getChildCount(), top, lineHeight);
    }

    private void layoutLine(int from, int to, int top, int lineHeight) {
        int left = getPaddingLeft();
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childTop = top + (lineHeight - child.getMeasuredHeight()) / 2;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }
}
