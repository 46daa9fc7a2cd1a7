// Stand-in for XPopup (com.lxj.xpopup), which can't be had here. show() lays the popup over the activity's
// decor view (a shade behind, its content placed by the subclass); dismiss() takes it away. onDestroy() comes
// after dismiss (isDestroyOnDismiss) or with the activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    /** RESUMED from creation until destroyed (pages hosted in a popup follow it). */
    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    public PopupInfo popupInfo = new PopupInfo();
    protected View contentView;
    private boolean created, showing;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() { return 0; }

    protected View createContentView() {
        return getImplLayoutId() == 0 ? null : LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    protected void onCreate() {}
    protected void onShow() {}
    protected void onDismiss() {}
    protected void onDestroy() {}

    /** Places the overlay (root) and the content inside it; the default centres the content. */
    protected void place(FrameLayout.LayoutParams root, FrameLayout.LayoutParams content, int decorHeight) {
        content.gravity = Gravity.CENTER;
    }

    /** The anchor view's bounds in the window, or null without one. */
    protected Rect anchorRect() {
        if (popupInfo.atView == null) return null;
        int[] at = new int[2];
        popupInfo.atView.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + popupInfo.atView.getWidth(), at[1] + popupInfo.atView.getHeight());
    }

    /** Whether the content opens below the anchor: as set, else where there is more room. */
    protected boolean opensBelow(Rect anchor, int decorHeight) {
        PopupPosition p = popupInfo.popupPosition;
        return p == PopupPosition.Bottom || (p != PopupPosition.Top && anchor.centerY() < decorHeight / 2 + 1);
    }

    static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (showing || activity == null || activity.isFinishing()) return this;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (!created) {
            contentView = createContentView();
            if (contentView != null) {
                contentView.setClickable(true);
                addView(contentView, contentView.getLayoutParams() != null ? contentView.getLayoutParams() : new LayoutParams(-2, -2));
            }
            created = true;
            lifecycle = new LifecycleRegistry(this);
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event != Lifecycle.Event.ON_DESTROY) return;
                dismiss();
                if (created) { onDestroy(); lifecycle.setCurrentState(Lifecycle.State.DESTROYED); created = false; }
            });
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        FrameLayout.LayoutParams root = new FrameLayout.LayoutParams(-1, -1);
        if (contentView != null) place(root, (FrameLayout.LayoutParams) contentView.getLayoutParams(), decor.getHeight());
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7f000000 : 0);
        decor.addView(this, root);
        showing = true;
        requestFocus();
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        if (popupInfo.autoOpenSoftInput) {
            EditText edit = firstEditText(this);
            if (edit != null && edit.requestFocus()) keyboard().showSoftInput(edit, 0);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        keyboard().hideSoftInputFromWindow(getWindowToken(), 0);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) {
            onDestroy();
            lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
            removeAllViews();
            created = false;
        }
    }

    public boolean isShow() { return showing; }

    public boolean isDismiss() { return !showing; }

    private InputMethodManager keyboard() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** A touch outside the content dismisses (when set) and, when click-through, goes on to the views below. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean outside = contentView == null || ev.getX() < contentView.getLeft() || ev.getX() > contentView.getRight()
                || ev.getY() < contentView.getTop() || ev.getY() > contentView.getBottom();
        if (!outside) return true;
        if (ev.getAction() == MotionEvent.ACTION_DOWN && popupInfo.dismissOnTouchOutside) dismiss();
        return !(popupInfo.isClickThrough || popupInfo.isTouchThrough);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed
                && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) dismiss();
        return true;
    }
}
