/*
 * Shows a row of icon buttons from the BottomMenuModel images and highlights the selected one. A
 * tap reports the position to the listener, then stores it in pos and rebinds every row.
 * onBindViewHolder then paints the chosen row dark and all others white. setSel lets outside code
 * move the highlight the same way.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvaria.camera.selfie.beauty.photo_editor.Interface.bottomMenuItemClickListener;
import com.lanvaria.camera.selfie.beauty.photo_editor.R;
import com.lanvaria.camera.selfie.beauty.photo_editor.model.BottomMenuModel;

import java.util.List;

public class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.GroceryViewHolder> {

    private List<BottomMenuModel> BottomMenuList;
    /**
     * Index of the highlighted row. -1 matches no position, so nothing is highlighted until a tap
     * or setSel.
     */
    int pos=-1;
    bottomMenuItemClickListener listener;
    Context context;
    public BottomMenuAdapter(Context context, List<BottomMenuModel> list, bottomMenuItemClickListener listener) {
        this.BottomMenuList = list;
        this.context=context;
        this.listener=listener;
    }

    @Override
    public GroceryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item_bottom, parent, false);

        final GroceryViewHolder mViewHolder = new GroceryViewHolder(itemView);
        // The listener runs before pos changes, so during onItemClick the adapter still highlights
        // the previous row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onItemClick(v,mViewHolder.getPosition());
                pos=mViewHolder.getPosition();
                // A full refresh is needed because both the old and the new row change color. For
                // example, tapping row 2 after row 0 repaints row 0 white and row 2 dark.
                notifyDataSetChanged();
            }
        });

        return mViewHolder;
    }
    public class GroceryViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        RelativeLayout iv_bg;
        public GroceryViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
            iv_bg = view.findViewById(R.id.iv_bg);

        }

    }
    @Override
    public void onBindViewHolder(GroceryViewHolder holder, int position) {
        holder.imageView.setImageResource(BottomMenuList.get(position).getImage());
        if(pos==position){

            holder.iv_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.black_02));
        } else {
            holder.iv_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        }
    }

    /**
     * Moves the highlight without calling the listener. Passing -1 clears it.
     */
    public void setSel(int pos){

        this.pos=pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return BottomMenuList.size();
    }
}
