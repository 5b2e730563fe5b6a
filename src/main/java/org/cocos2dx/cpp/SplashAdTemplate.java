/*
 * Builds a splash layout: a root FrameLayout with one inner FrameLayout, both created in the
 * activity's context.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SplashAdTemplate {
    private final FrameLayout view;
    private final FrameLayout adContainer;

    public SplashAdTemplate(Activity activity) {
        view = new FrameLayout(activity);
        adContainer = new FrameLayout(activity);
        // The container is a child of the root, so anything added to it shows wherever the root is
        // shown.
        view.addView(adContainer);
    }

    public View getView() {
        return view;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }
}
