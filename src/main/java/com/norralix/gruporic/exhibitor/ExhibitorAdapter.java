package com.norralix.gruporic.exhibitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norralix.gruporic.R;

import java.util.ArrayList;

/**
 * Grid cells with the exhibitor's name and stand. A tap hands the exhibitor to the listener.
 */
public class ExhibitorAdapter extends RecyclerView.Adapter<ExhibitorAdapter.MyViewHolder> {

    private ArrayList<Exhibitor> exhibitorList;
    private final OnItemClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView stand;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_exhibitor_name);
            stand = view.findViewById(R.id.item_exhibitor_stand);
        }

        public void bind(final Exhibitor exhibitor, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(exhibitor);
                }
            });
        }
    }

    public ExhibitorAdapter(Context context, ArrayList<Exhibitor> exhibitorList, OnItemClickListener listener) {
        this.exhibitorList = exhibitorList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exhibitor, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Exhibitor exhibitor = exhibitorList.get(position);
        holder.bind(exhibitor, listener);

        holder.name.setText(exhibitor.getName());
        holder.stand.setText(exhibitor.getStand());
    }

    @Override
    public int getItemCount() {
        return exhibitorList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(Exhibitor exhibitor);
    }
}
