/*
 * Game activity that stores its newest instance statically before base setup, giving static
 * helpers a Context.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the static is already filled while base setup runs.
        activity = this;
        super.onCreate(savedInstanceState);
    }
}
