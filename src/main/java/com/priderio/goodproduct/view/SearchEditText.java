package com.priderio.goodproduct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One-line search field whose keyboard action key is "search" (IME_ACTION_SEARCH, handled by the
 * screen's OnEditorActionListener).
 */
public class SearchEditText extends AppCompatEditText {
    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single line makes the keyboard show the search action key instead of a newline key.
        setSingleLine();
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
