/*
 * Holds typed references to the views of the activity_redeem layout, including its text fields,
 * its three radio buttons and a plain View. An instance comes from inflating the layout or from
 * binding a root already inflated from it, and either way the constructor walks the tree once with
 * mapBindings and casts each indexed slot into a field. Because the layout declares no variables,
 * the flag methods only record that a rebind is pending, and executeBindings clears that record
 * without touching any view.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.reward.bonus.com.myapplication.R;

public class ActivityRedeemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final EditText amount;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RadioButton bitcoin;
    @NonNull
    public final TextView btnRedeem;
    @NonNull
    public final CardView cardViewContact;
    @NonNull
    public final EditText detail;
    @NonNull
    public final LinearLayout frameContact;
    @NonNull
    public final RelativeLayout linTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RadioButton paypal;
    @NonNull
    public final RadioButton paytm;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view;

    static {
        sViewsWithIds.put(R.id.lin_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.frame_contact, 5);
        sViewsWithIds.put(R.id.cardView_contact, 6);
        sViewsWithIds.put(R.id.paytm, 7);
        sViewsWithIds.put(R.id.paypal, 8);
        sViewsWithIds.put(R.id.bitcoin, 9);
        sViewsWithIds.put(R.id.detail, 10);
        sViewsWithIds.put(R.id.amount, 11);
        sViewsWithIds.put(R.id.btn_redeem, 12);
        sViewsWithIds.put(R.id.adView, 13);
    }

    /**
     * Begins at -1 so the binding reports pending bindings from creation until executeBindings
     * resets it.
     */
    private long mDirtyFlags = -1L;
    public ActivityRedeemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots cover the root and thirteen ids; R.id.amount maps to 11, for instance, so
        // bindings[11] becomes the amount EditText.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.adView = (LinearLayout) bindings[13];
        this.amount = (EditText) bindings[11];
        this.back = (ImageView) bindings[2];
        this.bitcoin = (RadioButton) bindings[9];
        this.btnRedeem = (TextView) bindings[12];
        this.cardViewContact = (CardView) bindings[6];
        this.detail = (EditText) bindings[10];
        this.frameContact = (LinearLayout) bindings[5];
        this.linTitle = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after bind has verified it.
        this.mboundView0.setTag(null);
        this.paypal = (RadioButton) bindings[8];
        this.paytm = (RadioButton) bindings[7];
        this.tvTitle = (TextView) bindings[3];
        // Slot 4 is kept as a plain View rather than a narrower widget type.
        this.view = (View) bindings[4];
        // Stores this binding on the root view before invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding as needing a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags, whether the initial -1 or the bit from invalidateAll, mean a rebind
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, the arguments are ignored and true comes back for any id.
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
            // Resetting to 0 under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and hands off to the overload that calls
        // DataBindingUtil.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRedeemBinding>inflate(inflater, R.layout.activity_redeem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then passes the view through bind, which enforces the
        // tag check.
        return bind(inflater.inflate(R.layout.activity_redeem, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRedeemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRedeemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with none, fails here with a RuntimeException that
        // includes the tag it found.
        if (!"layout/activity_redeem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRedeemBinding(bindingComponent, view);
    }
}
