package com.lanvaria.camera.selfie.beauty.photo_editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanvaria.camera.selfie.beauty.photo_editor.R;
import com.lanvaria.camera.selfie.beauty.photo_editor.constants.Constants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class stickerItemsAdapter extends BaseAdapter {
    Context context;
    private ImageLoader imageLoader;
    private List<String> items;
    private LayoutInflater inflater;
    String path;
    /**
     * Stored by setSel. getView does not read it.
     */
    int pos;
    DisplayImageOptions options = Constants.optionsadapter;
    public stickerItemsAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Returns a row showing items[position] from the folder held in path.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated without a parent and given a ViewHolder as its tag. Recycled rows
        // already carry one, which is fetched below in both cases.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.sticker_item, null);
            holder.image = convertView.findViewById(R.id.ivSticker);
            convertView.setTag(holder);
        }

        Log.e("Shape Path", "assets://" + path + "/" + items.get(position));
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Every loading callback is empty, so loading behavior comes only from the shared options.
        imageLoader.displayImage("assets://" + path + "/" + items.get(position), holder.image, options,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {


                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
        // The file name is kept on the ImageView as its tag, so code holding the view can tell
        // which asset it shows.
        holder.image.setTag(items.get(position));

        return convertView;
    }

    static class ViewHolder {
        public ImageView image;
    }

    /**
     * Empties the current list in place. A null list is left null.
     */
    public void clear() {
        if (items != null && items.size() > 0) {
            items.clear();
        }
    }

    public List<String> getList() {
        return items;
    }

    /**
     * Replaces the contents with array. A non-empty list is cleared and reused, while a null or
     * empty one is swapped for a new ArrayList. The items are then copied in and the view
     * refreshed.
     */
    public void addList(List<String> array) {

        if (items != null && items.size() > 0) {
            items.clear();
        } else {
            items = new ArrayList<>();
        }
        items.addAll(array);

        this.notifyDataSetChanged();
    }

    public String getPath() {
        return path;
    }
    public void setpath(String path) {
        this.path=path;
    }

    /**
     * Only stores the index; no refresh is triggered.
     */
    public void setSel(int pos){

        this.pos=pos;

    }
}
