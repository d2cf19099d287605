/*
 * Binds activity_main. The constructor walks the inflated tree once and keeps typed references to
 * the logout text, the ViewPager and the CommonTabLayout, with the root LinearLayout held
 * privately. The static inflate overloads either go through DataBindingUtil or inflate without a
 * parent and pass the view to bind, which checks the root's layout tag before constructing. After
 * construction a rebind is requested, and since the layout holds no expressions that pass only
 * resets the dirty flag.
 */
package app.reward.bonus.com.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.reward.bonus.com.myapplication.R;

import com.flyco.tablayout.CommonTabLayout;

/**
 * This is the binding for activity_main. The layout declares no variables, so the class only holds view
 * references and executeBindings has nothing to write.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView logout;
    @NonNull
    public final ViewPager mainPager;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CommonTabLayout tabLayoutMain;

    static {
        // Each view id maps to its slot in the bindings array; slot 0 is the root, so the highest
        // index here (3) plus one gives the 4 passed to mapBindings.
        sViewsWithIds.put(R.id.logout, 1);
        sViewsWithIds.put(R.id.main_pager, 2);
        sViewsWithIds.put(R.id.tab_layout_main, 3);
    }

    /**
     * All bits are set at the start, so hasPendingBindings reports true from construction until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks root's tree once and returns a 4-element array whose slots follow sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast must match the view type in activity_main.
        this.logout = (TextView) bindings[1];
        this.mainPager = (ViewPager) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout/activity_main_0 tag from the mapped root, which is why bind rejects a
        // root that is already bound.
        this.mboundView0.setTag(null);
        this.tabLayoutMain = (CommonTabLayout) bindings[3];
        // Stores this binding on the root so a later lookup from the view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set, not ORed, to the single bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, from construction until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap to zero happens under the same lock invalidateAll writes under, so a
            // concurrent invalidation is never lost between the read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless inflate leaves the view detached and ignores parent layout params; bind
        // then validates the tag.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
