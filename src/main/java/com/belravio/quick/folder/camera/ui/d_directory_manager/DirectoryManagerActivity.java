package com.belravio.quick.folder.camera.ui.d_directory_manager;

import android.os.Bundle;

import com.belravio.quick.folder.camera.R;

import h.b.k.h_2;

public final class DirectoryManagerActivity extends h_2 {

    // Handles navigation by going back
    @Override
    public boolean t() {
        // Returning true reports the navigation as handled.
        this.i.a();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.directory_manager_activity);

        // Every use of the result is null-checked, since q() may yield nothing.
        h.b.k.a actionBar = this.q();
        if (actionBar != null) {
            actionBar.h(true);
        }
        if (actionBar != null) {
            actionBar.h(true);
        }
        if (actionBar != null) {
            actionBar.j("");
        }
    }
}
