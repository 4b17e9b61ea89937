/*
 * Lets the user pick up to ten device images from a grid, or ask for the camera instead, and
 * returns the choice to the calling screen as an activity result. On start, getPicturePaths scans
 * MediaStore once to fill the parallel folder name and bucket id lists, and AlbumSpinner binds
 * those names to the spinner. Each spinner selection clears images and refills it through
 * getAlbum, with a camera placeholder at grid position 0, then attaches a fresh ImageAdapter. Grid
 * taps toggle URIs in selected, while shades keeps the matching number badges in the same order,
 * so the two lists must change together. The send button returns selected under "images" with
 * RESULT_OK, and the camera cell returns result code 302.
 */
package com.nornetro.dukkubitwo.chat;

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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.ImageFolder;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.PicHolder;
import com.nornetro.dukkubitwo.Utils.pictureFacer;
import com.nornetro.dukkubitwo.adapter.AlbumSpinnerAdapter;
import com.nornetro.dukkubitwo.adapter.PictureFolderAdapter;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.interfaces.itemClickListener;

import java.util.ArrayList;

public class AlbumViewActivity extends NornetroAppBaseActivity implements itemClickListener {

    /** 앨범이름 표시 에딧 */
    private TextView tv_Title;

    /** 드랍다운 선택 에딧 */
    private Spinner sp_AlbumList;

    /** 드랍다운 에딧 */
    private TextView tv_BtnAlbumList;

    /** 사진선택 내분설정 전송버튼 */
    private TextView tv_BtnSendImg;

    /** 백버튼 */
    private ImageView iv_BtnBack;

    /** 앨범 그리드 */
    private GridView grid_photo;

    /** 앨범 이미지 어뎁터 */
    private ImageAdapter mImageAdapter;

    /** 앨범 이미지 목록, 선택 번호 표시, 선택된 이미지들 */
    private ArrayList<Uri> images = new ArrayList<>();
    /**
     * Badge views in the same order as selected, so the badge at index i shows i + 1; an entry may
     * be null after getView moves its view to another index.
     */
    private ArrayList<TextView> shades = new ArrayList<>();
    /**
     * Chosen image URIs in tap order, at most ten; the grid badges and the returned extra both
     * follow this order.
     */
    private ArrayList<Uri> selected = new ArrayList<>();

    /** 폴더 이미지 어뎁터 */
    private PictureFolderAdapter mPictureFolderAdapter;

    /** 불러낸 사진들 */
    private ArrayList<pictureFacer> picimages = new ArrayList<>();

    /** 픽처 폴더 리스트 */
    private ArrayList<String> folderlist = new ArrayList<>();

    /** folderlist와 같은 순서의 버킷 아이디, 첫 항목은 전체보기 */
    private ArrayList<String> folderbucketlist = new ArrayList<>();

    /** 최초 액티비티 init */
    private void init()
    {
        // viewInit must run first because settingview attaches listeners to the views it looks up.
        viewInit();
        settingview();
    }

    /** 최초 View 셋팅 */
    private void viewInit()
    {
        grid_photo = (GridView) findViewById(R.id.grid_photo);
        tv_Title = (TextView) findViewById(R.id.tv_Title);
        sp_AlbumList = (Spinner) findViewById(R.id.sp_AlbumList);
        // The spinner is not clickable itself; the title and the drop-down text open it with
        // performClick instead.
        sp_AlbumList.setClickable(false);
        tv_BtnAlbumList = (TextView) findViewById(R.id.tv_BtnAlbumList);
        tv_BtnSendImg = (TextView) findViewById(R.id.tv_BtnSendImg);
        iv_BtnBack = (ImageView) findViewById(R.id.iv_BtnBack);
    }

    /** 이미지 이벤트 정의 */
    private void settingview()
    {
        // getPicturePaths is called here for its side effect of filling folderlist and
        // folderbucketlist, which AlbumSpinner binds at the end of this method; the call is a log
        // argument, so it runs whatever the logger does with the text.
        MDEBUG.d("folds : " + getPicturePaths().toString());
        grid_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // These are the badge views of the tapped row, which getView bound to
                // images.get(position).
                TextView tv_Select = view.findViewById(R.id.tv_Select);
                TextView tv_SelectBackground = view.findViewById(R.id.tv_SelectBackground);

                // Position 0 always holds the camera placeholder that getAlbum adds first, so
                // tapping it closes the screen with result code 302 instead of toggling a
                // selection.
                if (position == 0) {
                    // 여기는 카메라 경우입니다.
                    MDEBUG.d("여기는 카메라 이동");
                    Intent intent = new Intent();
                    intent.putExtra("camera", "camera");
                    setResult(302, intent);
                    finish();
                } else {

                    if (selected.contains(images.get(position))) {
                        // 이미 포함되어있는지 판단합니다.
                        // 포함된다면 제거합니다.
                        MDEBUG.d("감소");
                        // The badge is found by the image's index in selected, so this must run
                        // before selected.remove below. For example, with selected [A, B, C],
                        // tapping B removes shades[1], and the loop relabels the badge of C from 3
                        // to 2.
                        shades.remove(selected.indexOf(images.get(position)));
                        for (int i = 0; i < shades.size(); i++)
                        {
                            // Null entries come from getView clearing a recycled badge view and
                            // are skipped.
                            if (shades.get(i) != null)
                            {
                                shades.get(i).setText(Integer.toString(i + 1));
                            }
                        }
                        selected.remove(images.get(position));
                        tv_Select.setVisibility(View.GONE);
                        tv_SelectBackground.setVisibility(View.GONE);

                        // shades and selected shrink together, so an empty shades list means
                        // nothing is chosen and sending is turned off.
                        if (shades.size() <= 0)
                        {
                            setPhotoButton(false);
                        }

                    } else {
                        // 포함되어있지 않다면,
                        // 이미지 숫자가 10장 미만일 때만 추가 가능합니다.
                        MDEBUG.d("증가");
                        // The tenth choice is still allowed; an eleventh shows the toast and
                        // changes nothing.
                        if (selected.size() >= 10) {
                            new NornetroToast(AlbumViewActivity.this, "사진은 10장까지 선택할 수 있습니다.", 0);
                        } else {
                            shades.add(tv_Select);
                            // After the add, shades.size() equals the new number of selected
                            // images, which is this image's 1-based badge number.
                            tv_Select.setText(Integer.toString(shades.size()));
                            tv_Select.setVisibility(View.VISIBLE);
                            tv_SelectBackground.setVisibility(View.VISIBLE);
                            selected.add(images.get(position));
                            setPhotoButton(true);
                        }

                    }
                }



            }
        });

        tv_BtnAlbumList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sp_AlbumList.performClick();
            }
        });

        // Sending starts disabled and is enabled by setPhotoButton only once an image is chosen.
        tv_BtnSendImg.setEnabled(false);

        tv_BtnSendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MDEBUG.d("tv_BtnSendImg click");
                Intent returnIntent = new Intent();
                // The URIs are returned in the order they were chosen, matching the badge numbers.
                returnIntent.putExtra("images",selected);
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        });

        iv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sp_AlbumList.performClick();
            }
        });

        // AlbumSpinner runs last, after getPicturePaths above has filled the lists it binds.
        AlbumSpinner();
    }

    /** 완료버튼 활성화 설정 */
    private void setPhotoButton(boolean flag)
    {
        // The enabled state and the text colour switch together, so the button looks active only
        // when it can be pressed.
        if (flag)
        {
            tv_BtnSendImg.setEnabled(true);
            tv_BtnSendImg.setTextColor(getResources().getColor(R.color.c1eae98));
        } else {
            tv_BtnSendImg.setEnabled(false);
            tv_BtnSendImg.setTextColor(getResources().getColor(R.color.c999999));
        }
    }

    /** 사진 어뎁터 */
    private class ImageAdapter extends BaseAdapter {
        private Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;
        }

        public int getCount() {
            return images.size();
        }

        public Object getItem(int position) {
            // getItem returns the position itself; the click handler reads images directly rather
            // than using it.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * These fields are reassigned on each getView call and hold only the views of the row
         * being bound.
         */
        private ImageView iv_ChatPhoto;
        private TextView tv_Select;
        private TextView tv_SelectBackground;
        private ConstraintLayout cl_Image;
        private ConstraintLayout cl_Camera;

        public View getView(int position, View convertView, ViewGroup parent) {

            // A row is inflated only when no recycled view is offered, so every view below is
            // reset for each position.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_album_photo, null);
            }

            Uri image = images.get(position);

            iv_ChatPhoto = (ImageView) convertView.findViewById(R.id.iv_ChatPhoto);
            tv_Select = (TextView) convertView.findViewById(R.id.tv_Select);
            tv_SelectBackground = convertView.findViewById(R.id.tv_SelectBackground);
            cl_Image = convertView.findViewById(R.id.cl_Image);
            cl_Camera = convertView.findViewById(R.id.cl_Camera);

            // The placeholder from getAlbum shows the camera cell; every other entry is a
            // MediaStore content URI whose thumbnail Glide loads.
            if (image.toString().contains("camera"))
            {
                cl_Image.setVisibility(View.GONE);
                cl_Camera.setVisibility(View.VISIBLE);
            }
            else
            {
                cl_Image.setVisibility(View.VISIBLE);
                cl_Camera.setVisibility(View.GONE);
                // Thumbnails are decoded at 250 by 250 pixels, centre cropped and shown without
                // animation.
                RequestOptions options = new RequestOptions().override(250, 250).centerCrop().dontAnimate();

                Glide.with(AlbumViewActivity.this).load(image).apply(options).into(iv_ChatPhoto);
            }

            if (selected.contains(image)) {
                // The badge number is the image's 1-based place in selected; for example, the
                // third chosen image shows 3 whenever its row is drawn.
                int position_image = selected.indexOf(image);
                tv_Select.setText(Integer.toString(position_image + 1));
                tv_Select.setVisibility(View.VISIBLE);
                // Rows are recycled, so a selected image coming back into view has a new badge
                // view. It replaces the old entry at the same index so that later renumbering
                // reaches the visible view. Any other entry still holding this recycled view is
                // cleared so that only this index renumbers it.
                for (int i = 0; i < shades.size(); i++) {
                    if (shades.get(i) == tv_Select) {
                        shades.set(i, null);
                    }
                }
                shades.remove(position_image);
                shades.add(position_image, tv_Select);
                tv_SelectBackground.setVisibility(View.VISIBLE);
            } else {
                // Both badge views are hidden for unselected images because a recycled row may
                // still show the badge of an earlier image.
                tv_Select.setVisibility(View.GONE);
                tv_SelectBackground.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /** 앨범 이름 조회 */
    private ArrayList<String> getBucketNames()
    {
        ArrayList<String> bucketNames = new ArrayList<String>();

        String[] projection = new String[] { "DISTINCT " + MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

        Cursor bucketNameCursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

        if (bucketNameCursor.moveToFirst()) {
            final int folderName = bucketNameCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

            do {
                MDEBUG.d("folderName : " + bucketNameCursor.getString(folderName));

            } while (bucketNameCursor.moveToNext());
        }

        return  bucketNames;
    }



    /** 폴더 리스트 조회 */
    private ArrayList<ImageFolder> getPicturePaths(){
        // picFolders holds the folder paths seen so far and is used only to spot repeats;
        // picFolderBuckets runs parallel to picFolderModels, so one index gives a folder and its
        // bucket id.
        ArrayList<String> picFolders = new ArrayList<>();
        ArrayList<ImageFolder> picFolderModels = new ArrayList<>();
        ArrayList<String> picFolderBuckets = new ArrayList<>();
        Uri allimagesuri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID };
        Cursor cursor = getContentResolver().query(allimagesuri, projection, null, null, null);

        try {
            if (cursor != null) {
                cursor.moveToFirst();
            }

            // The first entry is the all-images view; its bucket slot holds the label 전체보기, which
            // getAlbum treats as a request for every image.
            ImageFolder imageFolderModel1 = new ImageFolder();
            // On an empty result there is no first picture, but this entry is still listed so the
            // camera cell stays reachable.
            String Firstpic = cursor.getCount() > 0 ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
            String name1 = "전체보기";
            String folder1 = "all";

            imageFolderModel1.setFolderName(name1);
            imageFolderModel1.setPath(folder1);
            imageFolderModel1.setFirstPic(Firstpic);//if the user wants to see all folders of pictures this parameter will be the the thumbnail of folder

            picFolderModels.add(imageFolderModel1);
            picFolderBuckets.add("전체보기");

            // Inside this do-while, continue jumps to the moveToNext condition, so a skipped row
            // still advances the cursor and the loop ends after the last row.
            if (cursor.getCount() > 0) do {
                // Every row counts toward the all-images entry, including rows skipped below.
                imageFolderModel1.addPic();
                ImageFolder imageFolderModel = new ImageFolder();
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                String folder = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                String datapath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID));
                // The folder path is cut at the last "<bucket>/". For example,
                // "/storage/emulated/0/DCIM/Camera/a.jpg" with bucket "Camera" gives
                // "/storage/emulated/0/DCIM/Camera/". Rows without such a part are skipped.
                int cut = folder == null ? -1 : datapath.lastIndexOf(folder + "/");
                if (cut < 0) {
                    continue;
                }
                String folderpaths = datapath.substring(0, cut) + folder + "/";
                // Folders are told apart by path, not by bucket id; the first row of a new path
                // sets its thumbnail and stores that row's bucket id.
                if (!picFolders.contains(folderpaths)) {
                    MDEBUG.d("dddd");
                    picFolders.add(folderpaths);

                    imageFolderModel.setPath(folderpaths);
                    imageFolderModel.setFolderName(folder);
                    imageFolderModel.setFirstPic(datapath);//this parameter will be the thumbnail of the folder
                    imageFolderModel.addPic();
                    picFolderModels.add(imageFolderModel);
                    picFolderBuckets.add(bucketId);
                } else {
                    MDEBUG.d("ccc");
                    // For a known path the matching entry's thumbnail is replaced, so it ends as
                    // the last row the cursor returned for that folder, and its count rises by
                    // one.
                    for (int i = 0; i < picFolderModels.size(); i++) {
                        if (picFolderModels.get(i).getPath().equals(folderpaths)) {
                            picFolderModels.get(i).setFirstPic(datapath);
                            picFolderModels.get(i).addPic();
                        }

                    }
                }

            } while (cursor.moveToNext());
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // Names and bucket ids are appended to the activity's lists in the same order, so one
        // spinner position indexes both.
        for (int i =0 ; i < picFolderModels.size(); i++)
        {
            MDEBUG.d("picture folders" + picFolderModels.get(i).getFolderName() + " and path = " + picFolderModels.get(i).getPath() + " " + picFolderModels.get(i).getNumberOfPics());
            folderlist.add(picFolderModels.get(i).getFolderName());
            folderbucketlist.add(picFolderBuckets.get(i));
        }
        return picFolderModels;
    }

    /** 경로에 해당하는 사진들을 조회해 역순으로 돌려줍니다. */
    public ArrayList<pictureFacer> getAllImagesByFolder(String path) {

        Uri allVideosuri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA , MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        // LIKE with % on both sides matches any image whose file path contains path anywhere,
        // including files in deeper folders.
        Cursor cursor = getContentResolver().query(allVideosuri, projection, MediaStore.Images.Media.DATA + " like ? ", new String[] {"%"+path+"%"}, null);

        try {

            cursor.moveToFirst();
            do {
                pictureFacer pic = new pictureFacer();
                pic.setPicturName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                pic.setPicturePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                pic.setPictureSize(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE )));
                // Rows are appended to the picimages field, so results from earlier calls stay in
                // the list.
                picimages.add(pic);
            } while (cursor.moveToNext());
            cursor.close();
            ArrayList<pictureFacer> reversedList = new ArrayList<>();
            // The whole accumulated list is reversed and replaces the field; for example, rows a,
            // b, c come back as c, b, a.
            for (int i = picimages.size() - 1; i > -1; i--) {
                reversedList.add(picimages.get(i));
            }
            picimages = reversedList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return picimages;
    }

    /** 앨범 가져오기 */
    private void getAlbum(String path)
    {
        MDEBUG.d("getAlbum path : " + path);
        Cursor cursor = null;

        try {
            String[] projection = {
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.ImageColumns._ID};
            // The full view lists every image ordered by _ID. Any other value is a bucket id and
            // lists only that folder, with no sort order.
            if (path.equals("전체보기"))
            {
                cursor = getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        null,
                        null,
                        MediaStore.Images.Media._ID
                );
            } else {
                cursor = getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        MediaStore.Images.Media.BUCKET_ID + " = ? ",
                        new String[]{path},
                        null
                );
            }

            if (cursor != null) {
                // Columns of interest
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                // The camera placeholder goes in before any photo so it lands at grid position 0,
                // which onItemClick and getView rely on. This method only appends, so the caller
                // clears images first.
                images.add(Uri.parse("camera"));
                // The cursor is read from its last row to its first, so in the full view, sorted
                // by _ID, ids 5, 7 and 9 appear as camera, 9, 7, 5.
                for (int i = cursor.getCount() -1; i >= 0; i--) {
                    cursor.moveToPosition(i);
                    int id = cursor.getInt(idColumn);
                    // Each entry is a content URI built from the row id; Glide loads it, and it is
                    // what the caller gets back.
                    Uri contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
                    images.add(contentUri);
                }
            } else {
                // Without a cursor there is nothing to show, so the screen shows the toast and
                // closes; an exception takes the same path below.
                new NornetroToast(AlbumViewActivity.this, "일시적인 오류가 발생했습니다. 다시한번 시도해주세요.", 0);
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
            new NornetroToast(AlbumViewActivity.this, "일시적인 오류가 발생했습니다. 다시한번 시도해주세요.", 0);
            finish();
        } finally {
            // The cursor is closed here on every path, including after finish.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** 앨범 드랍바 에딧 */
    private void AlbumSpinner()
    {
        MDEBUG.d("folderlist : " + folderlist.toString());

        // The adapter shows folderlist, so spinner positions match the indexes of folderlist and
        // folderbucketlist.
        AlbumSpinnerAdapter albumSpinnerAdapter = new AlbumSpinnerAdapter(this, android.R.layout.simple_list_item_1, folderlist);
        sp_AlbumList.setAdapter(albumSpinnerAdapter);
        sp_AlbumList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                if (sp_AlbumList.getSelectedItem() == "전체보기")
                {
                    MDEBUG.d("시작 스피너 여기 들어오니?");

                } else {
                    MDEBUG.d("선택시 여기 들어오는건가요");
                }

                // Each selection, including the spinner's first one after the adapter is set,
                // reloads the grid: images is cleared before getAlbum appends to it, and a new
                // ImageAdapter is attached. selected is not cleared, so images chosen in another
                // folder stay chosen and keep their badge numbers.
                tv_Title.setText(folderlist.get(position));
                images.clear();
                getAlbum(folderbucketlist.get(position));
                mImageAdapter = new ImageAdapter(getApplicationContext());
                grid_photo.setAdapter(mImageAdapter);
                mImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates this screen from saved state, it closes at once rather than
        // rebuilding the grid and the selection.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        // The slide-in transition and the layout are set only on a normal start.
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_album_view);

        init();
    }

    @Override
    public void onPicClicked(PicHolder mDatePicturesHolder, int position, ArrayList<pictureFacer> thisPictures) {

    }

    @Override
    public void onPicClicked(String folderPictures, String folderName, int i) {

        MDEBUG.d("onPicClicked pictureFolderPath : " + folderPictures);
        MDEBUG.d("onPicClicked position : " + i);
        // Changing the spinner selection fires its listener, which reloads the grid for that
        // folder.
        sp_AlbumList.setSelection(i);
    }
}
