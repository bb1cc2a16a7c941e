// Stand-in for BottomIndicatorView (eagskunst, BottomNavigationIndicatorView), written for this project.
package com.eagskunst.libraries.bottomindicatorview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Draws a rectangle in the accent colour under the selected item of the bottom navigation view
 * beside it, from rectTop down to its own bottom. It follows selections made through a
 * MultiListenerBottomNavigationView.
 */
public class BottomNavigationIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rectTop;
    private BottomNavigationView target;

    public BottomNavigationIndicatorView(Context context) {
        this(context, null);
    }

    public BottomNavigationIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, 0xFF6200EE));
        a.recycle();
    }

    public void setRectTop(int top) {
        rectTop = top;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (target == null) {
            target = findNavigation(getParent() instanceof View ? (View) getParent() : getRootView());
            if (target == null) target = findNavigation(getRootView());
            if (target instanceof MultiListenerBottomNavigationView) {
                target.setOnNavigationItemSelectedListener(item -> {
                    post(this::invalidate);
                    return false;
                });
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (target == null || target.getWidth() == 0) return;
        Menu menu = target.getMenu();
        int index = -1;
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == target.getSelectedItemId()) index = i;
        }
        if (index < 0) return;
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        target.getLocationInWindow(theirs);
        float slot = target.getWidth() / (float) menu.size();
        float left = theirs[0] - mine[0] + index * slot;
        canvas.drawRect(left + slot / 4, rectTop, left + slot * 3 / 4, getHeight(), paint);
    }

    private static BottomNavigationView findNavigation(View view) {
        if (view instanceof BottomNavigationView) return (BottomNavigationView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BottomNavigationView found = findNavigation(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
