/*
 * Entry box for a four-digit code. A row of bordered TextViews shows one digit each, and an
 * invisible EditText laid over the row takes the actual typing. A TextWatcher copies each
 * character into its box and calls the callback whenever the text reaches four digits. Everything
 * is built in the constructor, so no layout XML is needed.
 */
package com.weltazo.stars.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一位一格。一个透明的 EditText 盖在格子上接收输入，格子只负责显示；
 * 填满后回调 OnInputCompleteCallback。
 */
public class InputCodeLayout extends FrameLayout {

    /**
     * 短信验证码的位数
     */
    private static final int CODE_LENGTH = 4;

    /**
     * The array is sized by CODE_LENGTH, so changing the digit count resizes the boxes, the length
     * filter and the completion check together.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private OnInputCompleteCallback callback;

    public InputCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) density, Color.parseColor("#999999"));
            box.setBackground(border);
            // Width 0 with weight 1 gives each box an equal share of the row, at a fixed height of
            // 48dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            lp.setMargins((int) (6 * density), 0, (int) (6 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        // The row is added first, so the EditText added later draws on top and receives the
        // touches that open the keyboard.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at CODE_LENGTH, so the text never grows past it and the
        // completion check can test for equality.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Transparent text, a hidden cursor and no background make the EditText invisible while it
        // still holds focus and input.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setBackground(null);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Every box is rewritten on each change, so text "12" shows "1", "2", "", "",
                    // and deleting clears the trailing boxes.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // This fires each time the length reaches four, so deleting one digit and typing
                // it again calls the callback a second time.
                if (s.length() == CODE_LENGTH && callback != null) {
                    callback.onInputCompleteListener(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The callback is read only at text changes, so it can be set at any point before the fourth
     * digit is typed.
     */
    public void setOnInputCompleteListener(OnInputCompleteCallback callback) {
        this.callback = callback;
    }

    public interface OnInputCompleteCallback {
        void onInputCompleteListener(String code);
    }
}
