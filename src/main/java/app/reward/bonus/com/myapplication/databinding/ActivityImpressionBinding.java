/*
 * Holds typed references to the views of the activity_impression layout, whose root is a
 * LinearLayout. Callers get an instance by inflating that layout or by binding a root already
 * inflated from it, and both routes reach the constructor. There, one pass of mapBindings over the
 * tree fills an array whose slots follow sViewsWithIds, and each slot is cast into a field. With
 * no layout variables, the dirty flags only signal a pending rebind and executeBindings applies
 * nothing.
 */
package app.reward.bonus.com.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.reward.bonus.com.myapplication.R;

public class ActivityImpressionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final LinearLayout adView1;
    @NonNull
    public final CardView cardViewContact;
    @NonNull
    public final TextView clickLabel;
    @NonNull
    public final Button earnNowButton;
    @NonNull
    public final LinearLayout frameContact;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView taskNumber;
    @NonNull
    public final TextView tvClickCount;
    @NonNull
    public final TextView tvImpressionCount;
    @NonNull
    public final TextView txtType;

    static {
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.taskNumber, 2);
        sViewsWithIds.put(R.id.frame_contact, 3);
        sViewsWithIds.put(R.id.cardView_contact, 4);
        sViewsWithIds.put(R.id.tv_impression_count, 5);
        sViewsWithIds.put(R.id.txt_type, 6);
        sViewsWithIds.put(R.id.click_label, 7);
        sViewsWithIds.put(R.id.tv_click_count, 8);
        sViewsWithIds.put(R.id.earn_now_button, 9);
        sViewsWithIds.put(R.id.adView1, 10);
    }

    /**
     * Initial -1 sets every bit, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityImpressionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots hold the root plus ten ids; for example R.id.earn_now_button maps to 9, so
        // bindings[9] is cast to the earnNowButton Button.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.adView = (LinearLayout) bindings[1];
        this.adView1 = (LinearLayout) bindings[10];
        this.cardViewContact = (CardView) bindings[4];
        this.clickLabel = (TextView) bindings[7];
        this.earnNowButton = (Button) bindings[9];
        this.frameContact = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root now that bind has matched it.
        this.mboundView0.setTag(null);
        this.taskNumber = (TextView) bindings[2];
        this.tvClickCount = (TextView) bindings[8];
        this.tvImpressionCount = (TextView) bindings[5];
        this.txtType = (TextView) bindings[6];
        // Attaches this binding to the root view; invalidateAll then sets the flag and requests
        // the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough to mark the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending whenever the flags are non-zero, whether from the initial -1 or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables to set, so every call returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags to 0 inside the lock ends the pending state that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityImpressionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the app-wide default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImpressionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityImpressionBinding>inflate(inflater, R.layout.activity_impression, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImpressionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImpressionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated unattached with a null parent and then checked through bind before
        // the binding is built.
        return bind(inflater.inflate(R.layout.activity_impression, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityImpressionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImpressionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker passes; a missing or different tag raises a
        // RuntimeException naming the tag.
        if (!"layout/activity_impression_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImpressionBinding(bindingComponent, view);
    }
}
