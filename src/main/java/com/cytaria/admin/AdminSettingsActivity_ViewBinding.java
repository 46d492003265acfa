/*
 * Fills the activity's two view fields from the inflated layout and sends the switch's
 * checked-change events to onCheckChangedURL. unbind reverses this: it removes the listener and
 * nulls the fields and the target. A second unbind throws.
 */
package com.cytaria.admin;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaria.R;

public class AdminSettingsActivity_ViewBinding<T extends AdminSettingsActivity> implements Unbinder {
    protected T target;

    private View sourceView;

    public AdminSettingsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.textAdminPROD = Utils.findRequiredViewAsType(source, R.id.textAdminPROD, "field 'textAdminPROD'", TextView.class);
        // The switch is looked up once and serves both the field and the listener, so a missing
        // view fails with a message naming both.
        View view = Utils.findRequiredView(source, R.id.switchProd, "field 'switchPROD' and method 'onCheckChangedURL'");
        target.switchPROD = Utils.castView(view, R.id.switchProd, "field 'switchPROD'", Switch.class);
        // Kept so unbind can detach the listener from the same view.
        sourceView = view;
        ((CompoundButton) sourceView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckChangedURL(buttonView, isChecked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        ((CompoundButton) sourceView).setOnCheckedChangeListener(null);
        sourceView = null;
        target.textAdminPROD = null;
        target.switchPROD = null;
        this.target = null;
    }
}
