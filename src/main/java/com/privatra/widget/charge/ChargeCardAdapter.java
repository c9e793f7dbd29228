/*
 * Binds a list of Card objects to ChargeCard cells and keeps a single selection. The selected
 * index starts at 0; a tap stores the tapped position and rebinds every row, so only that cell is
 * drawn as selected.
 */
package com.privatra.widget.charge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.config.bean.charge.Card;

import java.util.ArrayList;
import java.util.List;

public class ChargeCardAdapter extends RecyclerView.Adapter<ChargeCardAdapter.ViewHolder> {
    /**
     * Filled by code in this package; changes only appear after a notify call.
     */
    List<Card> cards = new ArrayList<>();
    private int selectposition;

    ChargeCardAdapter() {}

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_chargecard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.card.setCard(cards.get(position));
        holder.card.select(selectposition==position);
        // The position is captured at bind time, and notifyDataSetChanged rebinds all rows so the
        // previous selection is redrawn as unselected.
        holder.card.setOnClickListener(v -> {
            selectposition = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ChargeCard card;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
        }
    }
}
