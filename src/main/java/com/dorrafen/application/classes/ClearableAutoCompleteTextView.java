/*
 * An autocomplete text field that shows a magnifier icon at its start and, while it holds text, a
 * clear icon at its end; releasing a touch over the clear icon empties the field. setMagnifier
 * sets the start icon at once. setClearButton installs the touch handling and registers the view
 * as its own text watcher, so the clear icon appears only after setClearButton has been called.
 */
package com.dorrafen.application.classes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

public class ClearableAutoCompleteTextView extends AutoCompleteTextView implements TextWatcher {

    public Drawable clearButton = null;
    public Drawable magnifier = null;

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // Clears the text when the touch is released over the clear icon at the end of the field.
    private boolean onClearTouch(ClearableAutoCompleteTextView et, View v, MotionEvent event) {
        v.performClick();
        // Index 2 of the compound drawables is the end-side slot, so touches are ignored while no
        // clear icon is shown.
        if (et.getCompoundDrawables()[2] == null) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // Hit test against the clear icon's area: with width 500, right padding 20 and an icon 40
        // wide, only x > 440 clears.
        if (event.getX() > et.getWidth() - et.getPaddingRight() - et.clearButton.getIntrinsicWidth()) {
            et.setText("");
            et.setCompoundDrawables(magnifier, null, null, null);
        }
        // Returns false even after clearing, so the event still reaches the default handling for
        // cursor and focus.
        return false;
    }

    public final void init() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // Returning true for IME_ACTION_DONE consumes that action; any other action falls through
        // to default handling.
        setOnEditorActionListener((v, actionId, event) -> (EditorInfo.IME_ACTION_DONE == actionId));

        clearFocus();

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            // The WithIntrinsicBounds variant gives the clear icon its bounds before it is drawn.
            setCompoundDrawablesWithIntrinsicBounds(magnifier, null, clearButton, null);
        } else {
            // setCompoundDrawables uses the bounds the magnifier already received in setMagnifier.
            setCompoundDrawables(magnifier, null, null, null);
        }
    }

    public void setClearButton(Drawable drawable) {
        clearButton = drawable;
        setOnTouchListener((v, event) -> onClearTouch(ClearableAutoCompleteTextView.this, v, event));
        addTextChangedListener(this);
    }

    public void setMagnifier(Drawable drawable) {
        magnifier = drawable;
        setCompoundDrawablesWithIntrinsicBounds(magnifier, null, null, null);
    }
}
