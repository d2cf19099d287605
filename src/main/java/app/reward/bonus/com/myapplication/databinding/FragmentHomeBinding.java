/*
 * Binds fragment_home. One mapBindings walk at construction fills eight public view references
 * under a private LinearLayout root: a RelativeLayout, two TextViews, four LinearLayouts and a
 * RecyclerView. bind requires the root's layout/fragment_home_0 tag, and construction clears it.
 * The layout has no expressions, so after the first requested pass the dirty flag stays zero until
 * invalidateAll.
 */
package app.reward.bonus.com.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.reward.bonus.com.myapplication.R;

/**
 * This is the binding for fragment_home. The layout declares no variables, so the class only holds view
 * references and executeBindings has nothing to write.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final LinearLayout llFacebook;
    @NonNull
    public final LinearLayout llOther;
    @NonNull
    public final LinearLayout llWhat;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A plain view reference to the RecyclerView in slot 7. Unlike AdapterNotificationBinding's
     * notification variable, it has no setter and holds no data.
     */
    @NonNull
    public final RecyclerView notification;
    @NonNull
    public final RelativeLayout rrBalance;
    @NonNull
    public final TextView userEmail;
    @NonNull
    public final TextView userName;

    static {
        // Each view id maps to its slot in the bindings array; slot 0 is the root, so the highest
        // index here (8) plus one gives the 9 passed to mapBindings.
        sViewsWithIds.put(R.id.rr_balance, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.user_email, 3);
        sViewsWithIds.put(R.id.ll_what, 4);
        sViewsWithIds.put(R.id.ll_facebook, 5);
        sViewsWithIds.put(R.id.ll_other, 6);
        sViewsWithIds.put(R.id.notification, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }

    /**
     * All bits are set at the start, so hasPendingBindings reports true from construction until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single walk of the tree under root returns 9 entries, placed by the slots in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view type in fragment_home.
        this.adView = (LinearLayout) bindings[8];
        this.llFacebook = (LinearLayout) bindings[5];
        this.llOther = (LinearLayout) bindings[6];
        this.llWhat = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag, so a later bind on this same root throws instead of creating a
        // second binding.
        this.mboundView0.setTag(null);
        this.notification = (RecyclerView) bindings[7];
        this.rrBalance = (RelativeLayout) bindings[1];
        this.userEmail = (TextView) bindings[3];
        this.userName = (TextView) bindings[2];
        // Registers this binding on the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever was pending with the single bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in fragment_home, so every id is reported as set while nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset happen under one lock, the same one invalidateAll uses, so an
            // invalidation from another thread survives until the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the view is detached and parent layout params are not applied;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_home and not yet bound carries this tag; anything
        // else throws.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
