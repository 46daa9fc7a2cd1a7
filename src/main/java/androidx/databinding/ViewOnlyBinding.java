package androidx.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * What the data-binding compiler writes into every binding of a layout without variables (views only):
 * the Impl then just maps the views and calls {@link #bindRoot}.
 */
public abstract class ViewOnlyBinding extends ViewDataBinding {
    private boolean dirty = true;

    protected ViewOnlyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /** Marks the root as this binding's (its layout tag is cleared first). */
    protected void bindRoot(View root) {
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
    }
}
