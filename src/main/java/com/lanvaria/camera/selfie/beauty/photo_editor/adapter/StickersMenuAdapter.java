package com.lanvaria.camera.selfie.beauty.photo_editor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvaria.camera.selfie.beauty.photo_editor.Interface.stickersMenuItemClickListener;
import com.lanvaria.camera.selfie.beauty.photo_editor.R;
import com.lanvaria.camera.selfie.beauty.photo_editor.constants.Constants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public class StickersMenuAdapter extends RecyclerView.Adapter<StickersMenuAdapter.GroceryViewHolder> {

    private List<String> BottomMenuList;
    /**
     * -1 means no row is highlighted.
     */
    int pos = -1;
    stickersMenuItemClickListener listener;
    Context context;
    private ImageLoader imageLoader;
    /**
     * Display options are shared from Constants rather than built here.
     */
    DisplayImageOptions options = Constants.optionsadapter;
    String path,pathOverlay,pathOverlayMask;
    public StickersMenuAdapter(Context context, List<String> list, stickersMenuItemClickListener listener) {
        this.BottomMenuList = list;
        this.context = context;
        this.listener = listener;
        imageLoader = ImageLoader.getInstance();
        // The constructor initializes the image loader singleton with default settings before any
        // row is bound.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));

    }

    @Override
    public GroceryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item_stickers, parent, false);

        final GroceryViewHolder mViewHolder = new GroceryViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onItemClick(v, mViewHolder.getPosition());
                pos = mViewHolder.getPosition();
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
        if(context.getString(R.string.flag_frame_shape).equals("frame"))
            imageLoader.displayImage("assets://mask/type2/"+BottomMenuList.get(position),holder.imageView,options);
        else if(context.getString(R.string.flag_frame_shape).equals("shape"))
            imageLoader.displayImage("assets://shape_blur_thumb/"+BottomMenuList.get(position),holder.imageView,options);
        else if(context.getString(R.string.flag_frame_shape).equals("overlay"))
            imageLoader.displayImage("assets://overlay_thumb/"+BottomMenuList.get(position),holder.imageView,options);


        // The highlight uses the Stickers_Background color instead of the bottom menu's dark one.
        if (pos == position) {

            holder.iv_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.Stickers_Background));
        } else {
            holder.iv_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    /**
     * Moves the highlight without calling the listener. -1 clears it.
     */
    public void setSel(int pos) {

        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return BottomMenuList.size();
    }

    public void setpath(String path){
        this.path=path;
    }
    public void setpathOverlay(String pathOverlay){
        this.pathOverlay=pathOverlay;
    }
    public void setpathOverlayMask(String pathOverlayMask){
        this.pathOverlayMask=pathOverlayMask;
    }
    public String getpathOverlay(){
        return pathOverlay;
    }
    public String getpathOverlayMask(){
        return pathOverlayMask;
    }

    /**
     * Returns the very list passed to the constructor, so changes made through it appear in the
     * adapter after a refresh.
     */
    public List<String> getList(){
        return BottomMenuList;
    }
}
