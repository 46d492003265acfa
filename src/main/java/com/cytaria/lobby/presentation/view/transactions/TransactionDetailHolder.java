/*
 * Child row of the transaction history list that fills in one transaction's amount, id, status,
 * time and type label. The status text turns green or red depending on the status. The creation
 * time is parsed as UTC and shown as a 12-hour local time, and the context code picks the type
 * label.
 */
package com.cytaria.lobby.presentation.view.transactions;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.expandable.list.holders.ExpandableChildHolder;
import com.cytaria.R;
import com.cytaria.lobby.entity.TransactionHistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TransactionDetailHolder extends ExpandableChildHolder {


    private TextView transactionIdText;
    private TextView typeLabel;
    private TextView statusText;
    private TextView timeText;
    private TextView amountText;

    public TransactionDetailHolder(View itemView) {
        super(itemView);
        typeLabel = (TextView) itemView.findViewById(R.id.textTransactionTypeLabel);
        transactionIdText = (TextView) itemView.findViewById(R.id.textTransactionTypeTransactionID);
        timeText = (TextView) itemView.findViewById(R.id.textTransactionTypeTime);
        statusText = (TextView) itemView.findViewById(R.id.textTransactionTypeStatus);
        amountText = (TextView) itemView.findViewById(R.id.textTransactionTypeAmount);
    }


    /**
     * context is used only to load the status background drawables.
     */
    public void bind(Context context, TransactionHistory item) {


        amountText.setText(item.getAmount());
        transactionIdText.setText(item.getTransactionId());
        statusText.setText(item.getStatus());
        // Matching ignores case and looks for the word anywhere, so SUCCESSFUL is green; any other
        // status, such as pending, is red.
        if (item.getStatus().toLowerCase().contains("success")) {
            statusText.setBackground(context.getResources().getDrawable(R.drawable.green_solid_background));
        } else {
            statusText.setBackground(context.getResources().getDrawable(R.drawable.red_solid_background));
        }
        try {
            // T and Z are quoted, so they are matched as literal text; the Z does not set the
            // zone, which is why UTC is set explicitly before parsing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date = sdf.parse(item.getCreatedAt());
            // The Date getters read the parsed instant in the device's default zone, so the shown
            // time is local. Hours of 12 and above drop 12 and take "PM", and an hour of 0 shows
            // as 12, so 15:30:45 shows as "3:30:45 PM". Fields are not zero-padded.
            String utcTime = (date.getHours() % 12 == 0 ? 12 : date.getHours() % 12)
                    + ":" + date.getMinutes() + ":" + date.getSeconds() + " " + (date.getHours() >= 12 ? "PM" : "AM");
            timeText.setText(utcTime);
        } catch (Exception e) {
            // If parsing fails, the time text is cleared.
            timeText.setText("");
            e.printStackTrace();
        }
        // Maps the context code to a label; the three bonus codes share one label, and any code
        // not listed falls through to TDS.
        switch (item.getContext()) {
            case "internal_credit":
            case "promo_bonus":
            case "kyc2_bonus":
                typeLabel.setText("Promotion Bonus");
                break;

            case "user_deposit":
                typeLabel.setText("Deposited to User Money");
                break;

            case "user_payout":
                typeLabel.setText("Withdrawn from User Money");
                break;

            case "transfer_to_poker_wallet":
                typeLabel.setText("Deposited to Poker Money");
                break;

            case "transfer_poker_earnings":
                typeLabel.setText("Withdrawn From Poker Money");
                break;

            default:
                typeLabel.setText("TDS");
                break;

        }

    }

}
