/*
 * Lets the user pick up to 15 gallery images and returns the chosen content URIs to the caller.
 * onCreate queries MediaStore once into images and seeds selected from the "images" intent extra.
 * A GridView adapter then draws thumbnails with a numbered shade on selected cells. shades runs
 * parallel to selected: entry p is the on-screen shade showing number p+1, or null when no bound
 * cell shows it. Both the click handler and getView keep the two lists the same length. The
 * complete button sends selected back with RESULT_OK.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class PickImagesActivity extends NornetroAppBaseActivity {
    /**
     * Content URIs of every external image, built from _ID, highest _ID first.
     */
    private ArrayList<Uri> images = new ArrayList<>();
    /**
     * Ordered selection; an item's index here decides the number drawn on its shade.
     */
    private ArrayList<Uri> selected = new ArrayList<>();
    private ArrayList<TextView> shades = new ArrayList<>();
    private GridView grid_image;
    private TextView btn_complete;
    private LinearLayout area_back;

    /**
     * Grows by each tapped existing file's size, whether the tap selects, deselects or is refused;
     * it is only logged.
     */
    private long totalSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_images);
        // 갤러리 커서 열기

        Cursor cursor = null;

        try { // 모든 이미지를 가져오기 위해 쿼리
            String[] proj = {MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA};
            // Sorted by _ID ascending, which the reverse loop below turns into descending order.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, null, null, MediaStore.Images.Media._ID);

            if (cursor != null) { // 커서가 유효, 이미지 추출 시작
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                // With rows of IDs 5, 8, 9 the list becomes 9, 8, 5.
                for (int i = cursor.getCount() - 1; i >= 0; i--) { // 가져온 이미지 목록을 반대로 읽어 최신 순서 우선 처리
                    cursor.moveToPosition(i);
                    int id = cursor.getInt(columnIndex);
                    // Appending the decimal ID to the collection URI gives the per-image content
                    // URI that getView loads and the result returns.
                    images.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id));
                }
            } else { // 커서 가져오기가 실패, 안내 메시지 노출
                new NornetroToast(this, "일시적인 오류가 발생했습니다. 다시한번 시도해주세요.", Toast.LENGTH_SHORT);
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            new NornetroToast(this, "일시적인 오류가 발생했습니다. 다시한번 시도해주세요.", Toast.LENGTH_SHORT);
            finish();
            return;
        } finally {
            // Runs on every path, including the early returns above, so the cursor is always
            // closed.
            if (cursor != null) {
                cursor.close();
            }
        }

        btn_complete = (TextView) findViewById(R.id.btn_complete);
        area_back = (LinearLayout) findViewById(com.appz.dukkuba.R.id.linear_left);

        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The caller must pass the "images" extra; without it this is null and size() below
        // throws.
        selected = getIntent().getParcelableArrayListExtra("images");
        MDEBUG.d("selected : " + selected);
        // Pre-selected items start with null shades because no cell is bound yet; getView
        // registers them when it draws those URIs.
        for (int i = 0; i < selected.size(); i++) {
            shades.add(null);
        }
        MDEBUG.d("shades : " + shades);
        // Shows the count against the fixed limit, e.g. "( 3 / 15 )   선택 완료".
        btn_complete.setText("( " + Integer.toString(selected.size()) + " / " + 15 + " )   선택 완료");

        grid_image = (GridView) findViewById(R.id.grid_photo);

        ImageAdapter adapter = new ImageAdapter(this);
        grid_image.setAdapter(adapter);
        grid_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rebuilds the URI from its string form; it equals images.get(i).
                Uri imageUri = Uri.parse(String.valueOf(images.get(i)));
                String path = UtilsClass.getRealPath(getApplicationContext(), imageUri);
                // Shows an error and stops here when no file path resolves for the URI.
                if (path == null) {
                    new NornetroToast(PickImagesActivity.this, "일시적인 오류가 발생했습니다. 다시한번 시도해주세요.", Toast.LENGTH_SHORT);
                    return;
                }

                File file = new File(path);

                // A path whose file doesn't exist skips the size check and can still be selected.
                if (file.exists()) {
                    long filesize = file.length();

                    MDEBUG.d("filesize : " + filesize);

                    totalSize = totalSize + filesize;

                    MDEBUG.d("filesize : " + totalSize);

                    // The limit is decimal bytes, so a 10,485,760-byte (10 MiB) photo is refused.
                    if (filesize > (long) 10000000) {
                        new NornetroToast(PickImagesActivity.this, "사진 한장의 용량(10MB)를 초과하였습니다.", Toast.LENGTH_SHORT);
                        return;
                    }
                }

                TextView shade = view.findViewById(R.id.shade);
                if (selected.contains(images.get(i))) { // 이미 선택한 사진인 경우
                    // Drops the shade at the URI's selection index before the URI itself, then
                    // renumbers the visible shades. For example, deselecting #2 of 3 relabels the
                    // old #3 as 2.
                    shades.remove(selected.indexOf(images.get(i)));
                    for(int p = 0; p < shades.size(); p++){
                        if (shades.get(p) != null) {
                            shades.get(p).setText(Integer.toString(p + 1));
                        }
                    }
                    selected.remove(images.get(i));
                    shade.setVisibility(View.GONE);
                    btn_complete.setText("( " + Integer.toString(selected.size()) + " / " + 15 + " )   선택 완료");
                    return;
                } // 새 선택
                else if (selected.size() >= 15) {
                    new NornetroToast(PickImagesActivity.this, "15장 이하의 사진을 등록해주세요", Toast.LENGTH_SHORT);
                    return;
                }

                // A new pick goes last in both lists, so its number is the new size; the fourth
                // pick shows 4.
                shades.add(shade);
                shade.setText(Integer.toString(shades.size()));
                shade.setVisibility(View.VISIBLE);
                selected.add(images.get(i));
                btn_complete.setText("( " + Integer.toString(selected.size()) + " / " + 15 + " )   선택 완료");

            }
        });
        btn_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                // Returns the selection under the same "images" key the caller used to seed it.
                intent.putExtra("images", selected);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });
    }

    /**
     * Adapter over images; getItem and getItemId both return the position.
     */
    private class ImageAdapter extends BaseAdapter {
        private Context context;

        public ImageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // Recycled cells are reused as they are, so their shade is reset further down.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.grid_photo, null);
            }

            Uri uri = images.get(i);
            ImageView image = (ImageView) view.findViewById(R.id.image_photo);

            // Loads a 300x300 center-cropped thumbnail without a fade animation.
            Glide.with(PickImagesActivity.this)
                    .load(uri)
                    .apply(new RequestOptions()
                            .override(300, 300)
                            .centerCrop()
                            .dontAnimate())
                    .into(image);

            TextView shade = view.findViewById(R.id.shade);
            // A recycled cell's shade may still be registered for the URI it showed before.
            // Nulling that slot stops click renumbering from writing into a cell that now shows
            // another image.
            for (int p = 0; p < shades.size(); p++) {
                if (shades.get(p) == shade) {
                    shades.set(p, null);
                }
            }
            // Puts this cell's shade at the URI's selection index, replacing what was there, so
            // shades keeps the same length as selected.
            if (selected.contains(uri)) {
                int pos = selected.indexOf(uri);
                shade.setText(Integer.toString(pos + 1));
                shade.setVisibility(View.VISIBLE);
                shades.remove(pos);
                shades.add(pos, shade);
            } else {
                shade.setVisibility(View.GONE);
            }


            return view;
        }

    }

}
