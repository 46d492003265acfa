/*
 * Group header for the transaction history list, showing one day and rotating its arrow icon when
 * the group opens or closes.
 */
package com.cytaria.lobby.presentation.view.transactions;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.expandable.list.holders.ExpandableGroupHolder;
import com.expandable.list.models.ExpandableGroupItem;
import com.cytaria.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TransactionDateHolder extends ExpandableGroupHolder {

    private TextView dateText;
    private ImageView expandIcon;

    public TransactionDateHolder(View itemView) {
        super(itemView);
        dateText = (TextView) itemView.findViewById(R.id.transaction_date);
        expandIcon = (ImageView) itemView.findViewById(R.id.imageExpandTransactionHistory);
    }

    private void animateCollapseIcon() {
        // Turns the icon from 360 to 180 degrees around its centre over 300 ms; fill-after keeps
        // it at the end angle, and onExpand plays the reverse so the icon returns to its starting
        // angle.
        RotateAnimation rotateAnimation = new RotateAnimation(360, 180,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        expandIcon.setAnimation(rotateAnimation);
    }

    private void animateExpandIcon() {
        RotateAnimation rotateAnimation = new RotateAnimation(180, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        expandIcon.setAnimation(rotateAnimation);
    }

    public void bind(ExpandableGroupItem date) {
        try {
            // The title is read as year-month-day and shown as a two-digit day, a short month name
            // in the default locale and the year; a title that fails to parse is shown unchanged.
            Date dateObj = new SimpleDateFormat("yyyy-MM-dd").parse(date.getTitle());
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
            String str_date = sdf.format(dateObj);
            dateText.setText(str_date);
        } catch (Exception e) {
            dateText.setText(date.getTitle());
            e.printStackTrace();
        }

    }

    @Override
    public void onCollapse() {
        animateCollapseIcon();
    }

    @Override
    public void onExpand() {
        animateExpandIcon();
    }
}
