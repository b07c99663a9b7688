/*
 * Extends the AppCompat edit field into a password box with an eye icon on the right that toggles
 * visibility. setCompoundDrawables keeps the latest non-null left and right drawables.
 * onTouchEvent uses the right drawable's bounds to decide whether a release landed on it. A hit
 * flips isPasswordType, changes the input type, and installs the open or closed eye icon beside
 * the unchanged left drawable. The attached text watcher only writes a log line per change.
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

public class MyLoginEditTextNew extends AppCompatEditText {
    private final String TAG = "MYEDITTEXT";

    public MyLoginEditTextNew(Context context) {
        super(context);
        initEditText();
    }

    public MyLoginEditTextNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
    }

    public MyLoginEditTextNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEditText();
    }

    private Drawable dLeft;
    private Drawable dRight;
    private Rect rBounds;//右侧按钮
    /**
     * This starts true regardless of the real input type, so the first icon tap always reveals the
     * text.
     */
    private Boolean isPasswordType = true;//是否为密码输入类型

    /**
     * Shared by every constructor, so inflated and code-built instances get the same flag and
     * watcher.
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

        if (dRight != null) {
            // Only the release is examined; down and move events reach the base class unchanged,
            // so long presses and selection still work there.
            if (event.getAction() == MotionEvent.ACTION_UP) {//抬起
                // The hit test uses this drawable's width, so a drawable with no bounds makes the
                // area right of the view's width the target, which is never reached.
                rBounds = dRight.getBounds();
                final int touchX = (int) event.getX();
                MyLog.i(TAG, getWidth()+"-i=" + touchX);
                MyLog.i(TAG,"rBounds="+(getWidth() - rBounds.width()));
                // The local x is compared with the view's own width, not getRight(), which is a
                // parent coordinate. Example: width 720 and icon width 60 accept x > 660.
                if (touchX > getWidth() - rBounds.width()) {
                    if (isPasswordType) {
                        isPasswordType = false;
                        // Dropping the password variation shows the characters; the open-eye icon
                        // installed below marks that state.
                        setInputType(InputType.TYPE_CLASS_TEXT);//输入类型
                        // Changing the input type can move the cursor, so it is put back after the
                        // last character.
                        setSelection(getText().length());
                        MyLog.i(TAG, "isPasswordType=false");
                        Drawable drawable = getResources().getDrawable(R.drawable.login_eye_o);
                        // The bounds must be set before setCompoundDrawables, which uses them as
                        // given. They also become the width used by the next hit test.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        setCompoundDrawables(dLeft, null, drawable, null);
                    } else {
                        isPasswordType = true;
                        MyLog.i(TAG, "isPasswordType=true");
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//输入类型
                        // Keeps the cursor at the end of the text once the masking is restored.
                        setSelection(getText().length());
                        Drawable drawable = getResources().getDrawable(R.drawable.login_eye_c);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        setCompoundDrawables(dLeft, null, drawable, null);
                    }
                    // Passing a cancel instead of a release to super keeps the base handling from
                    // treating the icon touch as an ordinary tap on the text.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Only non-null arguments replace the cache, so a call with a null right drawable keeps
        // the previous one, and its hit area stays active.
        if (right != null)
            dRight = right;
        if (left != null)
            dLeft = left;
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
