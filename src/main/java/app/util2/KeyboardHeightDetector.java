/*
 * Detects the soft keyboard on each global layout pass by comparing the display height with the
 * window's visible frame, and reports show and hide changes to a listener. Detection starts once
 * attach is called. attach registers the layout listener plus an attach-state listener that
 * re-adds it when the view joins a window and removes it when the view leaves. keyboardVisibility
 * holds the last state, so callbacks fire only when that state flips.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class KeyboardHeightDetector {

    public final View rootView;
    public final Context context;
    public int keyboardHeight = 0;
    public Boolean keyboardVisibility = false;
    public KeyboardListener listener;

    public KeyboardHeightDetector(Activity context, View rootView) {
        this.context = context;
        // A null rootView falls back to the activity's content view.
        this.rootView = (rootView != null) ? rootView : context.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public final int computeDisplayHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public void attach() {
        // Repeated calls keep a single listener; it is removed while the view is detached from its window.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        rootView.removeOnAttachStateChangeListener(attachStateListener);
        rootView.addOnAttachStateChangeListener(attachStateListener);
    }

    private final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    };

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);

            int displayHeight = computeDisplayHeight();

            //check height
            int difference = displayHeight - (rect.bottom - rect.top);

            // Resource id of the system status_bar_height dimension, or 0 when absent; its pixel
            // size is subtracted so the status bar alone does not read as a keyboard.
            int actionBarHeight = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

            if (actionBarHeight > 0) {
                difference = difference - context.getResources().getDimensionPixelSize(actionBarHeight);
            }

            // A difference of 100 px or less counts as no keyboard. keyboardHeight updates on
            // every pass above that, but onKeyboardShown fires only on the change from hidden.
            if (difference > 100) {
                keyboardHeight = difference;

                if (!keyboardVisibility && listener != null) {
                    listener.onKeyboardShown(keyboardHeight);
                }

                keyboardVisibility = true;
            } else {

                if (keyboardVisibility && listener != null) {
                    listener.onKeyboardHidden();
                }

                keyboardVisibility = false;
            }
        }
    };

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }
}
