// Stand-in for BottomIndicatorView (eagskunst, MultiListenerBottomNavigationView), written for this project.
package com.eagskunst.libraries.bottomindicatorview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * A BottomNavigationView whose setOnNavigationItemSelectedListener adds a listener instead of
 * replacing the last one. Every listener hears each selection; the item shows as selected when any
 * of them returns true.
 */
public class MultiListenerBottomNavigationView extends BottomNavigationView {
    private List<OnNavigationItemSelectedListener> listeners;

    public MultiListenerBottomNavigationView(Context context) {
        super(context);
    }

    public MultiListenerBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
            super.setOnNavigationItemSelectedListener(item -> {
                boolean selected = false;
                for (OnNavigationItemSelectedListener each : new ArrayList<>(listeners)) {
                    selected |= each.onNavigationItemSelected(item);
                }
                return selected;
            });
        }
        if (listener != null) listeners.add(listener);
    }
}
