/*
 * Holds typed references to the views of the activity_balance layout, reached either by inflating
 * that layout or by binding an already inflated root. Both paths end in the constructor, which has
 * the data binding runtime walk the view tree once into an array indexed by the numbers in
 * sViewsWithIds, then casts each slot into a final field. The layout declares no variables, so the
 * dirty-flag methods only track whether a rebind is pending and executeBindings writes nothing
 * into the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.reward.bonus.com.myapplication.R;

public class ActivityBalanceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout bannerBottom;
    @NonNull
    public final LinearLayout bannerTop;
    @NonNull
    public final TextView btnRedeem;
    @NonNull
    public final CardView cardViewContact;
    @NonNull
    public final RelativeLayout linTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView walletBalance;

    static {
        sViewsWithIds.put(R.id.lin_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.banner_top, 4);
        sViewsWithIds.put(R.id.cardView_contact, 5);
        sViewsWithIds.put(R.id.wallet_balance, 6);
        sViewsWithIds.put(R.id.btn_redeem, 7);
        sViewsWithIds.put(R.id.banner_bottom, 8);
    }

    /**
     * Starts with every bit set, so a new binding counts as pending; invalidateAll narrows it to
     * one bit and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public ActivityBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 9 covers the root at slot 0 plus the eight mapped ids; for example R.id.back maps
        // to 2, so bindings[2] becomes the back ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.bannerBottom = (LinearLayout) bindings[8];
        this.bannerTop = (LinearLayout) bindings[4];
        this.btnRedeem = (TextView) bindings[7];
        this.cardViewContact = (CardView) bindings[5];
        this.linTitle = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag, which bind checked, is cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.walletBalance = (TextView) bindings[6];
        // Records this binding on the root view, then the next line schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist; the id and value are ignored and true is returned for any
        // input.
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
            // Clearing the flags under the lock is what makes hasPendingBindings report false
            // after a rebind.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBalanceBinding>inflate(inflater, R.layout.activity_balance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_balance, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, null included, throws before
        // the constructor runs.
        if (!"layout/activity_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBalanceBinding(bindingComponent, view);
    }
}
