package com.nornetro.dukkubitwo.house;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.adapter.UploadPhotov2Adapter;
import com.nornetro.dukkubitwo.etc.PickImagesActivity;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import java.util.ArrayList;

public class HouseRegistV2Activity extends NornetroAppBaseActivity {
    private ArrayList<View> pages = new ArrayList<>();
    private InputMethodManager imm;
    private TextView tv_Title;
    private int step = 1;

    // scroll views of the pages, indexed by page number
    private ScrollView[] scroll = new ScrollView[6];

    private TextView tvTitleCount, tvDetailInfoCount, tvBtnInputGuide, tv_BtnSubmit04, tv_BtnSubmit05;
    private EditText text_title, text_description, text_memo;

    private RecyclerViewDragDropManager drag_manager;
    private RecyclerView grid_photo;
    private GridLayoutManager photo_mamager;
    private UploadPhotov2Adapter photo_adapter;
    private ConstraintLayout cl_BtnAddphoto;

    private Spinner sp_Loan;
    private ArrayList<String> array_loan = new ArrayList<>();
    private ArrayAdapter<String> loan_adapter;

    /**
     * Page order follows the order setPage04 and setPage05 append to pages, and the count is read
     * live from that list, so notifyDataSetChanged must follow any later change to it.
     */
    public class RegistPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key returned by instantiateItem is the page view itself, so identity is the
            // whole test.
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page views are kept in pages and reused rather than inflated here, so
            // destroyItem must have removed a view from the container before it is added again,
            // since a view can have only one parent.
            View view = pages.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view stays in pages after removal, which lets the same instance be shown again
            // when the user swipes back.
            container.removeView((View) object);
        }

        private void setPage04() {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_house_registv2_04, null);

            // Slot 4 of the six-slot array holds this page's scroll view; page numbers index it
            // directly.
            scroll[4] = (ScrollView) view.findViewById(R.id.scroll_04);

            tvTitleCount = (TextView) view.findViewById(R.id.tvTitleCount);
            text_title = (EditText) view.findViewById(R.id.text_title);

            tvDetailInfoCount = (TextView) view.findViewById(R.id.tvDetailInfoCount);
            text_description = (EditText) view.findViewById(R.id.text_description);
            text_memo = (EditText) view.findViewById(R.id.text_memo);
            tvBtnInputGuide = (TextView) view.findViewById(R.id.tvBtnInputGuide);
            tv_BtnSubmit04 = (TextView) view.findViewById(R.id.tv_BtnSubmit04);


            tvBtnInputGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://guide.example/registration#input-guide"));
                    startActivity(intent);

                }
            });
            text_title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                    MDEBUG.d("onTextChanged count : " + count);
                    // Shows the full text length, not count, which is only the number of
                    // characters just replaced: typing one letter after "abc" gives count 1 but
                    // shows 4.
                    tvTitleCount.setText(String.valueOf(charSequence.length()));
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    MDEBUG.d("afterTextChanged : " + editable);

                }
            });
            text_description.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                    MDEBUG.d("onTextChanged count : " + count);
                    // Same rule as the title counter: the total length is shown, not the per-edit
                    // count.
                    tvDetailInfoCount.setText(String.valueOf(charSequence.length()));

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    MDEBUG.d("afterTextChanged : " + editable);

                }
            });


            tv_BtnSubmit04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Any view in the window gives a usable token; imm must already be set before
                    // this button can be pressed.
                    imm.hideSoftInputFromWindow(tv_Title.getWindowToken(), 0);
                    // step is set before movePageAndScroll, which is given no page argument.
                    step = 5;
                    movePageAndScroll();
                }
            });

            pages.add(view);
        }

        private void setPage05() {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_house_registv2_05, null);
            scroll[5] = (ScrollView) view.findViewById(R.id.scroll_05);

            tv_BtnSubmit05 = (TextView) view.findViewById(R.id.tv_BtnSubmit05);
            grid_photo = (RecyclerView) view.findViewById(R.id.grid_photo);
            cl_BtnAddphoto = (ConstraintLayout) view.findViewById(R.id.cl_BtnAddphoto);

            photo_mamager = new GridLayoutManager(HouseRegistV2Activity.this, 3, GridLayoutManager.VERTICAL, false);

            drag_manager = new RecyclerViewDragDropManager();
            // A 500 ms long press starts a drag, and plain movement never does, so a swipe over
            // the grid stays a scroll.
            drag_manager.setInitiateOnLongPress(true);
            drag_manager.setInitiateOnMove(false);
            drag_manager.setLongPressTimeout(500);

            photo_adapter = new UploadPhotov2Adapter(HouseRegistV2Activity.this);
            // Only the wrapped adapter goes on the grid; the drag manager relays data changes
            // through it to photo_adapter.
            RecyclerView.Adapter drag_adapter = drag_manager.createWrappedAdapter(photo_adapter);
            RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();
            grid_photo.setLayoutManager(photo_mamager);
            grid_photo.setAdapter(drag_adapter);
            grid_photo.setItemAnimator(animator);
            // With nested scrolling off, the grid does not take part in its parent's scroll
            // handling.
            grid_photo.setNestedScrollingEnabled(false);
            // Attached last, after the layout manager, adapter and animator are in place.
            drag_manager.attachRecyclerView(grid_photo);
            //사진 삭제.
            photo_adapter.setOnRemoveClickListener(new UploadPhotov2Adapter.OnRemoveClickListener() {
                @Override
                public void onRemoveClick() {
                    // The separate add button returns only when the last real photo is gone;
                    // removing one of several leaves it as it is.
                    if (photo_adapter.getRealCount() == 0) {
                        cl_BtnAddphoto.setVisibility(View.VISIBLE);
                    }
                }
            });

            //사진 추가.
            photo_adapter.setOnAddOneClickListener(new UploadPhotov2Adapter.OnAddOneClickListener() {
                @Override
                public void onAddOneClick() {
                    TedPermission.with(HouseRegistV2Activity.this)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    Intent pick_image_intent = new Intent(HouseRegistV2Activity.this, PickImagesActivity.class);
                                    // The picker gets the current list so it opens with the photos
                                    // already chosen; its result comes back under request code 1.
                                    pick_image_intent.putExtra("images", photo_adapter.getCurrentList());
                                    startActivityForResult(pick_image_intent, 1);
                                }

                                // On denial nothing happens here; TedPermission shows the denied
                                // message set below.
                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                                }
                            })
                            .setDeniedMessage("권한을 부여하지 않으면 사진을 업로드 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .check();

                }
            });
            //사진 추가하기 버튼.
            cl_BtnAddphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same permission and picker flow as the add tile in the grid; the two must
                    // change together.
                    TedPermission.with(HouseRegistV2Activity.this)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    Intent pick_image_intent = new Intent(HouseRegistV2Activity.this, PickImagesActivity.class);
                                    pick_image_intent.putExtra("images", photo_adapter.getCurrentList());
                                    startActivityForResult(pick_image_intent, 1);
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                                }
                            })
                            .setDeniedMessage("권한을 부여하지 않으면 사진을 업로드 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .check();
                }
            });


            tv_BtnSubmit05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    registRoom();
                }
            });


            pages.add(view);
        }

        private void setSpinnerLoan(String deal_type_price) {
            // Cleared first so repeated calls replace the options instead of adding to them.
            array_loan.clear();
            // With an empty deal type no options are added and the spinner is disabled; a null
            // argument throws here.
            boolean isID = !deal_type_price.equals("");
            boolean isMaemae = deal_type_price.equals("매매");

            if (isID) {
                // "매매" gets a leading "-" entry, giving four options; any other non-empty type
                // gets three.
                if (isMaemae) {
                    array_loan.add("-");
                }
                array_loan.add("융자금 없음");
                array_loan.add("시세대비 30% 미만");
                array_loan.add("시세대비 30% 이상");
            }

            // A new adapter is made each call around the same list.
            loan_adapter = new ArrayAdapter<>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_loan);
            sp_Loan.setAdapter(loan_adapter);

            sp_Loan.setEnabled(isID);

        }
    }


}
