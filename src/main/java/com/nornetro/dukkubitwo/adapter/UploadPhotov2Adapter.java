/*
 * Keeps an ordered list of up to 15 photo URIs for a draggable RecyclerView, followed by an add
 * tile while there is room; its rows come from R.layout.upload_photov2. images and id are parallel
 * lists that every change edits at the same index. count is the number of real photos, so
 * positions 0..count-1 are photos and position count, when present, is the add tile (Uri.EMPTY or
 * null, id 0). addImage and the remove button change both lists and count; the drag callbacks
 * reorder photos only within 0..count-1. getCurrentList and getPhotoList return the photos in
 * display order, and taps are reported through the two listener interfaces.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.R;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.io.File;
import java.util.ArrayList;

public class UploadPhotov2Adapter extends RecyclerView.Adapter<UploadPhotov2Adapter.PhotoHolder>
        implements DraggableItemAdapter<UploadPhotov2Adapter.PhotoHolder> {

    /**
     * Number of real photos; images.size() is count + 1 while the add tile is shown and exactly 15
     * when full.
     */
    private int count = 0;
    private ArrayList<Uri> images = new ArrayList<>();
    /**
     * Stable id for the entry at the same index in images; the add tile always has id 0.
     */
    private ArrayList<Long> id = new ArrayList<>();
    /**
     * Photo ids start at 1 and only grow, even across clear, so no photo shares an id with the add
     * tile or with an earlier photo.
     */
    private long nextId = 1;
    private Context context;
    private OnAddOneClickListener onAddOneClickListener;
    private OnRemoveClickListener onRemoveClickListener;

    public void setOnAddOneClickListener(OnAddOneClickListener onAddOneClickListener) {
        this.onAddOneClickListener = onAddOneClickListener;
    }

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

    public UploadPhotov2Adapter(Context context){
        this.context = context;
        // The list starts as the add tile alone, with count 0 and one item. RecyclerView accepts
        // setHasStableIds only before an observer is registered, and here it runs while the
        // adapter is built.
        Uri uriBase = Uri.EMPTY;
        id.add((long)0);
        images.add(uriBase);
        setHasStableIds(true);
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_photov2, parent, false);
        return new PhotoHolder(v);
    }

    public void addImage(Uri url){
        // New photos go just before the add tile. With 2 photos, [p0, p1, EMPTY] becomes [p0, p1,
        // p2, EMPTY] and count becomes 3.
        id.add(count, nextId++);
        images.add(count++, url);
        // At 15 photos the add tile sits at index 15, the 16th entry, so it is dropped from both
        // lists and only the photos remain.
        if(count == 15){
            id.remove(15);
            images.remove(15);
        }
        // A full refresh is used because the insert shifts the add tile and may remove it.
        notifyDataSetChanged();
    }

    public int getRealCount(){
        return count;
    }

    @Override
    public void onBindViewHolder(final PhotoHolder holder, final int position) {
        final Uri uri = images.get(position);
        // Both null and Uri.EMPTY mark the add tile; the test compares against the Uri.EMPTY
        // instance itself, and null is what the remove handler appends.
        if(uri != null && uri != Uri.EMPTY){
            // Only the photo at position 0 shows the first label.
            if(position == 0) {
                holder.label_first.setVisibility(View.VISIBLE);
            }else{
                holder.label_first.setVisibility(View.GONE);
            }
            holder.photo.setVisibility(View.VISIBLE);
            // The thumbnail comes from the stored URI with "_origin" replaced by "_thumb", so
            // ".../a_origin.jpg" loads ".../a_thumb.jpg"; other URIs load unchanged.
            Glide.with(context)
                    .load(uri.toString().replace("_origin", "_thumb"))
                    .apply(new RequestOptions().centerCrop().dontAnimate())
                    .into(holder.photo);
            holder.btn_remove.setVisibility(View.VISIBLE);
            holder.btn_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped. A full list had no add tile, so
                    // null is appended to restore it. count drops only after the list changes.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION)
                        return;
                    // Example: with 15 photos, removing index 3 leaves 14 entries, null is
                    // appended at index 14 as the add tile, and count becomes 14.
                    images.remove(pos);
                    id.remove(pos);
                    if(count == 15) {
                        images.add(null);
                        id.add((long)0);
                    }
                    notifyDataSetChanged();
                    count--;
                    if(onRemoveClickListener != null)
                        onRemoveClickListener.onRemoveClick();
                }
            });
            final int dragState = holder.getDragStateFlags();

            // background colour follows the drag state flags
            if (((dragState & 0x80000000) != 0)) {
                // The colour is set only when the top bit is set; either of the two lowest bits
                // then picks colorAccent, and neither picks colorButtonNormal. So 0x80000001 gives
                // accent and 0x80000000 gives normal.
                int bgResId = ((dragState & 2) == 0 &&
                        (dragState & 1) == 0) ?
                        R.color.colorButtonNormal :
                        R.color.colorAccent;

                holder.container.setBackgroundColor(context.getResources().getColor(bgResId));
            }
        }else{
            // Add-tile branch: the photo, label and remove button are hidden, leaving btn_add.
            holder.label_first.setVisibility(View.GONE);
            holder.photo.setVisibility(View.GONE);
            holder.btn_remove.setVisibility(View.GONE);
            // On this tile the container's touch listener returns true, consuming every touch
            // event it receives.
            holder.container.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // The tap is only forwarded; choosing and adding a photo is left to whoever receives
            // onAddOneClick.
            holder.btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onAddOneClickListener != null)
                        onAddOneClickListener.onAddOneClick();
                }
            });
        }

    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Drops at count or beyond would land on or past the add tile, so only positions
        // 0..count-1 accept a drop.
        if (dropPosition>=count)
            return false;
        return true;
    }

    @Override
    public boolean onCheckCanStartDrag(PhotoHolder holder, int position, int x, int y) {
        // Only photos can start a drag. With count 0 the add tile at position 0 is refused, so
        // nothing can be dragged.
        if (position>=count)
            return false;
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(PhotoHolder holder, int position) {
        // Drags are confined to photo positions; 4 photos give the range 0..3.
        return new ItemDraggableRange(0, count-1);
    }

    /**
     * Returns to the starting state of one add tile and count 0; nextId is kept.
     */
    public void clear(){
        images.clear();
        id.clear();
        Uri uriBase = Uri.EMPTY;
        id.add((long)0);
        images.add(uriBase);
        count = 0;
        notifyDataSetChanged();
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // A move to the same position changes nothing and sends no notification.
        if (fromPosition == toPosition) {
            return;
        }
        // Both lists get the same remove and insert, so each index still pairs a photo with its
        // id. Moving 0 to 2 turns [a, b, c] into [b, c, a].
        Uri item = images.remove(fromPosition);
        long itemId = id.remove(fromPosition);

        images.add(toPosition, item);
        id.add(toPosition, itemId);
        // notifyItemMoved moves the existing row to its new slot without rebinding it.
        notifyItemMoved(fromPosition, toPosition);
    }

    // advrecyclerview 1.0.0 also tells the adapter when a drag starts and ends; nothing to do here.
    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    public ArrayList<Uri> getCurrentList() {
        ArrayList<Uri> result = new ArrayList<>();
        // The loop stops at count, so the add tile is never included.
        for (int i = 0; i < count; i++) {
            result.add(images.get(i));
        }
        return result;
    }

    public ArrayList<Uri> getPhotoList() {
        ArrayList<Uri> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each photo is resolved through getAbsolutePath in display order, which queries the
            // content resolver for every URI that is not http or https.
            result.add(getAbsolutePath(i));
        }
        return result;
    }

    /**
     * http and https URIs are returned unchanged. Any other URI is queried through the content
     * resolver, and the DATA column of the first row becomes a file URI; a query that gives no
     * path returns the URI unchanged. The cursor is closed on every path.
     */
    public Uri getAbsolutePath(int position){
        String filePath = images.get(position).toString();
        if(!filePath.startsWith("http://") && !filePath.startsWith("https://")){
            Cursor c = null;
            try{
                c = context.getContentResolver().query(images.get(position), null, null, null, null);
                // For a null or empty cursor, data is -1, and the next check's short-circuit then
                // skips c.isNull.
                int data = c == null || !c.moveToNext() ? -1 : c.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data < 0 || c.isNull(data))
                    return images.get(position);
                return Uri.fromFile(new File(c.getString(data)));
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }else{
            return images.get(position);
        }
    }

    @Override
    public int getItemCount() {
        // This count includes the add tile: 3 photos give 4 items, and 15 photos give 15.
        return images.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the stored id, not the position, so a moved photo keeps its id.
        return id.get(position);
    }

    /**
     * Views are looked up once per created row; getDragStateFlags is inherited from
     * AbstractDraggableItemViewHolder.
     */
    public static class PhotoHolder extends AbstractDraggableItemViewHolder {
        public View container;
        public ImageView photo, btn_add;
        public TextView label_first;
        public View btn_remove;

        public PhotoHolder(View v) {
            super(v);
            container = v.findViewById(R.id.container);
            photo = v.findViewById(R.id.image_photo);
            btn_add = v.findViewById(R.id.btn_add);
            label_first = v.findViewById(R.id.label_first);
            btn_remove = v.findViewById(R.id.btn_remove);
        }
    }

    /**
     * Fired by the add tile's button with no arguments.
     */
    public interface OnAddOneClickListener{
        void onAddOneClick();
    }

    /**
     * Fired after the photo has left both lists and count has been lowered.
     */
    public interface OnRemoveClickListener{
        void onRemoveClick();
    }

    private interface Draggable extends DraggableItemConstants {}
}
