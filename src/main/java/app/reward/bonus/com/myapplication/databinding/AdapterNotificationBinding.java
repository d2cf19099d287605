/*
 * Binds one notification row. setNotification stores a NotificationPojo.Data and marks bit 0x1,
 * and invalidateAll marks bit 0x2. Either one schedules executeBindings, which copies the item's
 * title and message into the two TextViews. Views are found once at construction by mapBindings,
 * after bind has checked the root's layout tag. The setVariable route reaches the same setter when
 * given BR.notification.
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

import app.reward.bonus.com.myapplication.BR;
import app.reward.bonus.com.myapplication.NotificationPojo;
import app.reward.bonus.com.myapplication.R;

/**
 * This is the binding for adapter_notification. Its one variable, notification, fills the row's
 * title and message.
 */
public class AdapterNotificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Read only in executeBindings. It is null until setNotification is called, and null again if
     * null is passed.
     */
    @Nullable
    private NotificationPojo.Data mNotification;

    static {
        // Slot 0 is the root; the title and message take slots 1 and 2, so mapBindings gets 3.
        sViewsWithIds.put(R.id.notification_title, 1);
        sViewsWithIds.put(R.id.notification_message, 2);
    }

    /**
     * Bit 0x1 marks the notification variable changed and bit 0x2 a full rebind. All bits are set
     * at the start.
     */
    private long mDirtyFlags = -1L;
    public AdapterNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Each cast must match adapter_notification: slot 1 is the title TextView and slot 2 the
        // message TextView.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not ORed, so it also clears a pending 0x1. That is
                // harmless because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.notification == variableId) {
            // The cast throws ClassCastException if the id matches but the value is not a
            // NotificationPojo.Data.
            setNotification((NotificationPojo.Data) variable);
        }
        else {
            // Reporting false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setNotification(@Nullable NotificationPojo.Data Notification) {
        // The reference is written before the flag is set under the lock, so a pass that sees 0x1
        // reads this new value from mNotification.
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules the pass rather than running it, so when several calls come before it runs,
        // only the last item is bound.
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // Copied once after the lock, so the title and message come from the same item even if
        // setNotification runs meanwhile.
        NotificationPojo.Data notification = mNotification;
        String notificationTitle = null;
        String notificationMessage = null;

        // Right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so both texts are set;
        // with no item yet they are null and the views show nothing. After setNotification(d) the
        // flags are 0x1, and d's title and message are shown.
        if ((dirtyFlags & 0x3L) != 0) {
            if (notification != null) {
                notificationTitle = notification.getTitle();
                notificationMessage = notification.getMessage();
            }
            this.mboundView1.setText(notificationTitle);
            this.mboundView2.setText(notificationMessage);
        }
    }
    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterNotificationBinding>inflate(inflater, R.layout.adapter_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_notification, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/adapter_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNotificationBinding(bindingComponent, view);
    }
}
