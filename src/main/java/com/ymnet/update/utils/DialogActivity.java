package com.ymnet.update.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.update.dialog.UpdateDialog;

/**
 * Hosts the update dialog when no activity of the app is live; closes with it.
 */
public class DialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing from the dialog's callback keeps this host from staying on screen empty.
        UpdateDialog.show(this, dialog -> finish());
    }
}
