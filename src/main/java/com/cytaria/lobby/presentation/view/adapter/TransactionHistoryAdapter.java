/*
 * Binds grouped transaction history: date headers use TransactionDateHolder on
 * list_item_transaction_date and details use TransactionDetailHolder on
 * list_item_transaction_detail. The overridden a, e and f only forward to the named create and
 * bind methods, casting the holder types.
 */
package com.cytaria.lobby.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytaria.R;
import com.cytaria.lobby.entity.TransactionHistory;
import com.cytaria.lobby.presentation.view.transactions.TransactionDateHolder;
import com.cytaria.lobby.presentation.view.transactions.TransactionDetailHolder;

import java.util.List;

public class TransactionHistoryAdapter extends com.g.a.b_2 {

    LayoutInflater inflater;
    Context context;

    /**
     * context must be non-null; it supplies the inflater here and is passed to every detail bind.
     */
    public TransactionHistoryAdapter(Context context, List<? extends com.g.a.b.a_2> groups) {
        super(groups);
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The casts hold as long as the holders reaching these methods come from e and f below.
     */
    @Override
    public void a(com.g.a.c.a_2 childViewHolder, int flatPosition, com.g.a.b.a_2 group, int childIndex) {
        bindDetail((TransactionDetailHolder) childViewHolder, flatPosition, group, childIndex);
    }

    @Override
    public void a(com.g.a.c.b_2 groupViewHolder, int flatPosition, com.g.a.b.a_2 group) {
        bindDateHeader((TransactionDateHolder) groupViewHolder, flatPosition, group);
    }

    public void bindDateHeader(TransactionDateHolder holder, int flatPosition, com.g.a.b.a_2 item) {
        holder.bind(item);
        // Only the header at flat position 0, the first row, also gets y().
        if (flatPosition == 0) {
            holder.y();
        }
    }

    public void bindDetail(TransactionDetailHolder holder, int flatPosition, com.g.a.b.a_2 parent, int childIndex) {
        // The element at childIndex of parent.b() must be a TransactionHistory, or this cast
        // throws ClassCastException.
        final TransactionHistory model = (TransactionHistory) parent.b().get(childIndex);
        holder.bind(context, model);
    }

    public TransactionDateHolder createDateHeaderViewHolder(ViewGroup parent, int viewType) {
        final View rowView = inflater.inflate(R.layout.list_item_transaction_date, parent, false);
        return new TransactionDateHolder(rowView);
    }

    public TransactionDetailHolder createDetailViewHolder(ViewGroup parent, int viewType) {
        final View rowView = inflater.inflate(R.layout.list_item_transaction_detail, parent, false);
        return new TransactionDetailHolder(rowView);
    }

    /**
     * Detail rows come from e and header rows from f; both are inflated with attachToRoot false,
     * so inflate does not add the row to parent.
     */
    @Override
    public com.g.a.c.a_2 e(ViewGroup parent, int viewType) {
        return createDetailViewHolder(parent, viewType);
    }

    @Override
    public com.g.a.c.b_2 f(ViewGroup parent, int viewType) {
        return createDateHeaderViewHolder(parent, viewType);
    }
}
