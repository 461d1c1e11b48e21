package com.dorrafen.application.classes;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class RecyclerLinearLayoutManager extends LinearLayoutManager {
    public RecyclerLinearLayoutManager(Context context) {
        super(context);
        // W2 is called with HORIZONTAL on construction.
        this.W2(HORIZONTAL);
    }

    @Override
    public boolean g2() {
        return false;
    }
}
