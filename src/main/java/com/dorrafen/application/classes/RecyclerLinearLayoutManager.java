/*
 * A horizontal LinearLayoutManager that turns off predictive item animations.
 */
package com.dorrafen.application.classes;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class RecyclerLinearLayoutManager extends LinearLayoutManager {
    public RecyclerLinearLayoutManager(Context context) {
        super(context);
        // setOrientation is called with HORIZONTAL on construction.
        this.setOrientation(HORIZONTAL);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the pre-layout pass used for predictive
        // animations.
        return false;
    }
}
