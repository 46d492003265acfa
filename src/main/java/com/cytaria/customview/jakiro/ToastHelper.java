/*
 * Builds a short-duration toast with a custom layout chosen by screen orientation, but does not
 * show it; the caller must call show(). Portrait and reversed portrait get the portrait layout
 * anchored right and vertically centred. Every other orientation gets the landscape layout
 * anchored bottom-centre.
 */
package com.cytaria.customview.jakiro;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cytaria.R;
import com.cytaria.n.orientation.Orientation;

public class ToastHelper {

    public static Toast makeToast(
            Activity activity,
            String toastText,
            Orientation toastOrientation
    ) {
        int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int layoutId = R.layout.landscape_toast;
        int layoutRootId = R.id.layout_landscape_toast;

        LayoutInflater inflater = activity.getLayoutInflater();
        // Only the two portrait cases override the landscape defaults. A null orientation throws
        // NullPointerException at this switch.
        switch (toastOrientation) {
            case PORTRAIT:
            case REVERSED_PORTRAIT:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                layoutId = R.layout.portrait_toast;
                layoutRootId = R.id.layout_portrait_toast;
                break;
        }
        // With a non-null root, LayoutInflater attaches the layout to that view and returns the
        // parent. If the activity has no view with that id, the root is null and the detached
        // layout itself is returned.
        View layout = inflater.inflate(
                layoutId,
                (ViewGroup) activity.findViewById(layoutRootId)
        );

        // The chosen layout must contain a TextView with id textToast; if it doesn't, the next
        // line throws NullPointerException.
        final TextView text = layout.findViewById(R.id.textToast);
        text.setText(toastText);

        final Toast toast = new Toast(activity);
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        return toast;
    }
}
