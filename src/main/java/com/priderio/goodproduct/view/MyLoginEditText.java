/*
 * Extends the AppCompat edit field into a password box whose right compound drawable works as a
 * show/hide toggle. setCompoundDrawables caches the left and right drawables. onTouchEvent checks
 * a finger release against the width of the cached right icon. On a hit it flips isPasswordType,
 * switches the input type between plain and password text, and swaps in the matching icon while
 * keeping the left one. A text watcher attached at construction only logs changes.
 */
package com.priderio.goodproduct.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.util.MyLog;

public class MyLoginEditText extends AppCompatEditText {
    private final String TAG = "MYEDITTEXT";

    public MyLoginEditText(Context context) {
        super(context);
        initEditText();
    }

    public MyLoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
    }

    public MyLoginEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEditText();
    }

    private Drawable dLeft;
    private Drawable dRight;
    private Rect rBounds;//右侧按钮
    /**
     * This is set true without touching the input type, so the first tap on the icon always
     * switches to plain text, whatever the layout declared.
     */
    private Boolean isPasswordType = true;//是否为密码输入类型

    /**
     * All three constructors call this, so every instance starts with the same flag and watcher.
     */
    private void initEditText() {
        isPasswordType = true;
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MyLog.i(TAG, "onTextChanged");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setEditTextDrawable() {
        if (getText().toString().length() == 0) {
            setCompoundDrawables(dLeft, null, dRight, null);
        } else {
            setCompoundDrawables(dLeft, null, dRight, null);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (dRight != null)
            dRight = null;
        if (dLeft != null)
            dLeft = null;
        rBounds = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // No toggling happens until a non-null right drawable has passed through
        // setCompoundDrawables.
        if (dRight != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {//抬起
                rBounds = dRight.getBounds();
                final int touchX = (int) event.getX();
                MyLog.i(TAG, "i=" + touchX);
                MyLog.i(TAG,"rBounds="+(getWidth() - rBounds.width()));
                // The tap x is view-local, so it is compared with the view's own width, wherever
                // the view sits in its parent. Example: width 600 and icon width 48 give a hit
                // area of x > 552.
                if (touchX > getWidth() - rBounds.width()) {
                    if (isPasswordType) {
                        isPasswordType = false;
                        setInputType(InputType.TYPE_CLASS_TEXT);//输入类型
                        // Moves the cursor back to the end of the text after the input type
                        // change, so typing continues after the last character.
                        setSelection(getText().length());
                        MyLog.i(TAG, "isPasswordType=false");
                        Drawable drawable = getResources().getDrawable(R.drawable.kj);
                        // setCompoundDrawables draws with the drawable's existing bounds, so they
                        // are set to its minimum size here. The next hit test also reads its width
                        // from these bounds.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        setCompoundDrawables(dLeft, null, drawable, null);
                    } else {
                        isPasswordType = true;
                        MyLog.i(TAG, "isPasswordType=true");
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//输入类型
                        setSelection(getText().length());
                        Drawable drawable = getResources().getDrawable(R.drawable.bkj);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        setCompoundDrawables(dLeft, null, drawable, null);
                    }
                    // Turning the release into a cancel before super runs means the base handling
                    // sees an aborted gesture, not a tap, for touches on the icon.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Null arguments leave the cached drawables as they were, so removing the right icon here
        // still leaves the hit test working against the old one.
        if (right != null)
            dRight = right;
        if (left != null)
            dLeft = left;
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
