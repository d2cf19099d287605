/*
 * Binds fragment_invite, holding the referralCode TextView and a private LinearLayout root found
 * by one mapBindings walk. InviteFragment inflates it through DataBindingUtil and writes the code
 * text straight into referralCode, since the layout binds no data itself. bind demands the
 * layout/fragment_invite_0 tag. Construction then clears it, registers the binding on the root and
 * requests a pass that only resets the flag.
 */
package app.reward.bonus.com.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.reward.bonus.com.myapplication.R;

/**
 * This is the binding for fragment_invite. The layout declares no variables, so the class only holds view
 * references and executeBindings has nothing to write.
 */
public class FragmentInviteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView referralCode;

    static {
        // Each view id maps to its slot in the bindings array; slot 0 is the root, so the highest
        // index here (1) plus one gives the 2 passed to mapBindings.
        sViewsWithIds.put(R.id.referral_code, 1);
    }

    /**
     * All bits are set at the start, so hasPendingBindings reports true from construction until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public FragmentInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns a 2-element array with the root in slot 0 and the referral code view in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Each cast must match the view type in fragment_invite.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag makes a repeated bind on this root fail the tag check.
        this.mboundView0.setTag(null);
        this.referralCode = (TextView) bindings[1];
        // Keeps this binding on the root view so it can be found from there later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag bit this layout uses replaces any earlier value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is non-zero, first -1 and then 0x1, until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and ignored, since no variables exist to store.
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
            // Swapping the flag to zero under the lock invalidateAll uses keeps a concurrent
            // invalidation from slipping between the read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentInviteBinding>inflate(inflater, R.layout.fragment_invite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view stays unattached with no parent layout params;
        // bind then validates its tag.
        return bind(inflater.inflate(R.layout.fragment_invite, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or this root after binding, fails here with a
        // RuntimeException naming the tag it found.
        if (!"layout/fragment_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInviteBinding(bindingComponent, view);
    }
}
