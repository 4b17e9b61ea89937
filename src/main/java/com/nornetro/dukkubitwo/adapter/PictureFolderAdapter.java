/*
 * Shows image folders as RecyclerView rows with a thumbnail and a name, and keeps at most one
 * folder selected. The selection is the index held in lastCheckedPosition. Binding checks the
 * radio and shows the selection overlay only on that row. A radio tap, or a thumbnail tap that
 * simulates one, stores the new index and passes the folder's path, name and position to the
 * itemClickListener. It then redraws every row so the previously selected one is unchecked.
 * setAction lets the host set the selection from outside.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.ImageFolder;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.interfaces.itemClickListener;

import java.util.ArrayList;

public class PictureFolderAdapter extends RecyclerView.Adapter<PictureFolderAdapter.FolderHolder> {
    private ArrayList<ImageFolder> folders;
    private Context folderContx;
    private itemClickListener listenToClick;
    /**
     * -1 means nothing is selected, because positions start at 0 and no row can match it.
     */
    private int lastCheckedPosition = -1;

    public PictureFolderAdapter(ArrayList<ImageFolder> folderArrayList, Context cntx, itemClickListener listen) {
        folders = folderArrayList;
        folderContx = cntx;
        listenToClick = listen;
    }

    /**
     * Replaces the selection and rebinds every row; passing -1 clears it.
     */
    public void setAction(int act) {
        MDEBUG.d("action : " + act);
        lastCheckedPosition = act;
        notifyDataSetChanged();
    }

    /**
     * Sets the selection state for one row and wires its radio and thumbnail taps to the shared
     * selection logic.
     */
    private void initializeViews(ImageFolder folder, final FolderHolder holder, final int position) {
        MDEBUG.d("initializeViews : " + position);
        MDEBUG.d("initializeViews : " + lastCheckedPosition);
        // Both branches set the state explicitly because holders are recycled; without the else
        // branch a reused holder would keep a previous row's check.
        if (position == lastCheckedPosition) {
            holder.selectRadio.setChecked(true);
            holder.selectLayout.setVisibility(View.VISIBLE);
        } else {
            holder.selectRadio.setChecked(false);
            holder.selectLayout.setVisibility(View.GONE);
        }
        holder.selectRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound.
                lastCheckedPosition = position;

                listenToClick.onPicClicked(folder.getPath(), folder.getFolderName(), position);
                MDEBUG.d("lastCheckedPosition : " + lastCheckedPosition);

                // A full refresh is needed to uncheck the previously selected row, whose holder is
                // not reachable from here.
                notifyDataSetChanged();
            }
        });
        holder.thumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("iv_Image onClick : " + position);
                // performClick runs the radio's listener, so thumbnail taps take the same
                // selection path.
                holder.selectRadio.performClick();
            }
        });
    }


    @NonNull
    @Override
    public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_header_photo, parent, false);
        return new FolderHolder(vi);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
        ImageFolder folder = null;
        folder = folders.get(position);
        final FolderHolder finalHolder = holder;
        final ImageFolder finalFolder = folder;
        // Selection state is applied before the thumbnail load on every bind.
        initializeViews(finalFolder, finalHolder, position);
        MDEBUG.d("onBindViewHolder position : " + position);
        // Only a non-empty first-picture path starts a thumbnail load.
        if (!UtilsClass.isEmpty(folder.getFirstPic())) {
            //썸네일 보여주기
            if(folder.getFirstPic().contains(".gif")){
                Glide.with(folderContx)
                        .asGif()
                        .load(folder.getFirstPic())
                        .apply(new RequestOptions().centerCrop())
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Stopping the drawable leaves a still first frame; returning
                                // false lets Glide still place it in the view.
                                resource.stop();
                                return false;
                            }
                        })
                        .into(holder.thumbnailView);
            }else{
                Glide.with(folderContx)
                        .load(folder.getFirstPic())
                        .apply(new RequestOptions().centerCrop())
                        .into(holder.thumbnailView);
            }
        } else {
            // Clearing cancels any pending load for this recycled holder, and the null drawable
            // removes the previous folder's thumbnail.
            Glide.with(folderContx).clear(holder.thumbnailView);
            holder.thumbnailView.setImageDrawable(null);
        }
        String folderName = folder.getFolderName();
        holder.albumNameView.setText(folderName);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Caches the row's views once per holder; selectRadio and selectLayout carry the selection
     * state.
     */
    public class FolderHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailView;
        TextView albumNameView;
        ConstraintLayout selectLayout;
        RadioButton selectRadio;

        public FolderHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.iv_Image);
            albumNameView = itemView.findViewById(R.id.tv_AlbumName);
            selectLayout = itemView.findViewById(R.id.cl_ImageSelect);
            selectRadio = itemView.findViewById(R.id.rb_ImageSelect);
            ImageView selectImage = itemView.findViewById(R.id.iv_ImageSelect);
        }
    }
}
