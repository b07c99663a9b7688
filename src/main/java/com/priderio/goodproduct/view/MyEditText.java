/*
 * Extends the AppCompat edit field so that choosing paste from the text context menu first
 * notifies an optional listener before the base paste handling runs.
 */
package com.priderio.goodproduct.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private MyEditText.onTextContextMenuItem mOnTextContextMenuItem;

    @Override
    public boolean onTextContextMenuItem(int id) {
     // Only the paste item triggers the callback, and it fires before super inserts the clipboard
     // text. The result always comes from super, so the listener cannot stop the paste.
     if(id==android.R.id.paste){
         if (mOnTextContextMenuItem!=null){
             mOnTextContextMenuItem.onProcess();
         }
     }
        return super.onTextContextMenuItem(id);
    }

    public void setOnTextContextMenuItem(onTextContextMenuItem mOnTextContextMenuItem) {
        this.mOnTextContextMenuItem = mOnTextContextMenuItem;
    }

    public interface onTextContextMenuItem {
        public void onProcess();
    }

}
