/*
 * Hosts the directory manager layout under an action bar that shows an up arrow and an empty
 * title. Pressing the up arrow is handled like a back press.
 */
package com.belravio.quick.folder.camera.ui.d_directory_manager;

import android.os.Bundle;

import com.belravio.quick.folder.camera.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public final class DirectoryManagerActivity extends AppCompatActivity {

    // Handles navigation by going back
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up event as handled, so no other up navigation runs.
        this.getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.directory_manager_activity);

        // Every use of the result is null-checked, since getSupportActionBar() may yield nothing.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (actionBar != null) {
            // An empty title leaves only the up arrow visible in the bar.
            actionBar.setTitle("");
        }
    }
}
