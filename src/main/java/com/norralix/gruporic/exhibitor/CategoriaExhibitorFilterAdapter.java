package com.norralix.gruporic.exhibitor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norralix.gruporic.R;

import java.util.ArrayList;

/**
 * Chips of the exhibitors' filter row: each category's name on its own colour.
 */
public class CategoriaExhibitorFilterAdapter extends RecyclerView.Adapter<CategoriaExhibitorFilterAdapter.MyViewHolder> {

    private ArrayList<CatExhibitor> catExhibitorList;
    private Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_recycler_video_filter_name);
        }
    }

    public CategoriaExhibitorFilterAdapter(ArrayList<CatExhibitor> catExhibitorList, Activity activity) {
        this.catExhibitorList = catExhibitorList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.item_recycler_video_filter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CatExhibitor catExhibitor = catExhibitorList.get(position);

        holder.name.setText(catExhibitor.getName());
        holder.name.setTextColor(Color.WHITE);

        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(10);
        gd.setColor(Color.parseColor(catExhibitor.getColor()));
        holder.name.setBackground(gd);
    }

    @Override
    public int getItemCount() {
        return catExhibitorList.size();
    }
}
