/*
 * Binds a list of VideoFilter items to text chips and forwards each tap to a supplied listener.
 * Each bind compares the item's type with the selected type in the type field. The matching chip
 * gets a dark outline and the rest a light one, so calling setType moves the highlight.
 */
package com.norralix.gruporic.videos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norralix.gruporic.R;

import java.util.List;

public class VideosFilterAdapter extends RecyclerView.Adapter<VideosFilterAdapter.MyViewHolder> {

    private Context mContext;
    private List<VideoFilter> filterList;
    /**
     * 0 highlights nothing until setType runs, since the activity's codes start at 1.
     */
    private int type = 0;
    private final OnItemClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_recycler_video_filter_name);

        }

        /**
         * The click handler is set again on every bind, so a recycled holder reports the item it
         * currently shows, not one it showed earlier.
         */
        public void bind(final VideoFilter videoFilter, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(videoFilter);
                }
            });
        }

    }

    public VideosFilterAdapter(Context mContext, List<VideoFilter> filterList, OnItemClickListener listener) {
        this.mContext = mContext;
        this.filterList = filterList;
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
        // The highlight can move between any two rows, so every row is rebound to redraw both the
        // old and the new chip.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_video_filter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        VideoFilter filter = filterList.get(position);
        holder.bind(filter, listener);

        holder.name.setText(filter.getName());

        // With type 3, only the third filter passed in gets the #333333 stroke; the others get
        // #e8e7e7. A new drawable is made per bind so chips never share background state.
        if (filter.getType() == type) {
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(10);
            gd.setStroke(4, Color.parseColor("#333333"));
            gd.setColor(Color.WHITE);
            holder.name.setBackground(gd);
        } else {
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(10);
            gd.setStroke(4, Color.parseColor("#e8e7e7"));
            gd.setColor(Color.WHITE);
            holder.name.setBackground(gd);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (filterList == null) return 0;
        return filterList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(VideoFilter video);
    }
}
