/*
 * Full-screen viewer for one image, whose URL and type arrive as intent extras. onCreate reads
 * both extras before calling init, because the load started in viewinit uses them. A type
 * containing "gif" in any case is loaded as an animated GIF, and anything else as a still image.
 * Both listeners hide the progress bar on success or failure and return false, so Glide still
 * places the result or error into the view.
 */
package com.nornetro.dukkubitwo.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.sendbirdUtils.ImageUtils;

public class PhotoViewerActivity extends AppCompatActivity {

    private ConstraintLayout cl_PhotoViewer;
    private ImageView iv_Photoviewer;

    /**
     * Shown when loading starts and hidden by whichever load callback fires first.
     */
    private ProgressBar progress_bar;

    private String url = "";
    private String type = "";

    private void init(){
        viewinit();
    }

    private void viewinit(){
        cl_PhotoViewer = (ConstraintLayout)findViewById(R.id.cl_PhotoViewer);
        iv_Photoviewer = (ImageView)findViewById(R.id.iv_Photoviewer);
        progress_bar = (ProgressBar)findViewById(R.id.progress_bar);

        progress_bar.setVisibility(View.VISIBLE);

        // A null type goes to the still-image branch; "image/GIF", for example, takes the GIF
        // branch.
        if(type != null && type.toLowerCase().contains("gif")){
            ImageUtils.displayGifImageFromUrl(PhotoViewerActivity.this, url, iv_Photoviewer,
                    null
                    , new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {

                            progress_bar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                            progress_bar.setVisibility(View.GONE);
                            return false;
                        }

                    });

        }else{
            ImageUtils.displayImageFromUrl(PhotoViewerActivity.this, url, iv_Photoviewer,
                    null
                    , new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {

                            progress_bar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                            progress_bar.setVisibility(View.GONE);
                            return false;
                        }

                    });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When restored from saved state, the viewer closes instead of loading again.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_photo_viewer);

        Intent intent = getIntent();
        url  = intent.getStringExtra("url");
        type  = intent.getStringExtra("type");
        MDEBUG.d("url : " + url);

        init();
    }
}
