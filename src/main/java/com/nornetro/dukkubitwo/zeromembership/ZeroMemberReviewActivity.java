/*
 * Collects a star rating and review text for a contract file whose path arrives in the "formPath"
 * extra, then submits them in two background stages. The register button first calls
 * distinguishPreRegist. registForm then uploads the file and, on success, hands the returned path
 * to registReview, which posts the review and finishes with RESULT_OK. The registering flag spans
 * both stages and blocks a second submit until the upload fails or the post ends. fromUser records
 * whether the user set a rating, and rating and reviewText carry values from the views to the
 * background thread.
 */
package com.nornetro.dukkubitwo.zeromembership;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.ImageUploader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import org.json.JSONObject;

public class ZeroMemberReviewActivity extends NornetroAppBaseActivity {

    /**
     * Contract file path from the "formPath" extra. It may be null, and distinguishPreRegist and
     * registReview both reject an empty value.
     */
    String formPath;

    Toolbar toolbar;

    TextView ratingCountView;

    TextView textCountView;

    RatingBar ratingBar;

    EditText reviewEdit;

    AppCompatButton backButton;

    AppCompatButton registButton;

    /**
     * Star value read from the bar in registReview's onPreExecute, so the background thread sends
     * a snapshot instead of reading the view.
     */
    float rating = 0;

    /**
     * Review text, captured at the same point as rating and for the same reason.
     */
    String reviewText;

    /**
     * True while the contract upload or the review post runs. It is cleared when the upload
     * fails or when the review post ends.
     */
    boolean registering = false;

    /**
     * Set only when the user moves the rating bar. A bar the user never touched counts as unrated
     * even if it shows a value.
     */
    public boolean fromUser = false;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance finishes at once, so the form never resumes from saved state.
        if (savedInstanceState != null) {
            this.finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_zero_member_review);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        init();
    }

    /**
     * Checks run in order and only the first failure shows a toast: at least 10 characters of
     * text, then a rating set by the user, then a contract path. For example, 5 characters with no
     * rating reports only the length. While a registration is running it returns false without a
     * toast.
     */
    private boolean distinguishPreRegist() {
        if (registering)
            return false;

        if (TextUtils.isEmpty(reviewEdit.getText().toString()) || reviewEdit.getText().toString().length() < 10)
            new NornetroToast(this, "리뷰는 10자 이상 작성해주세요.", Toast.LENGTH_SHORT).show();
        else if (!fromUser)
            new NornetroToast(this, "별점을 매겨주세요.", Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(formPath))
            new NornetroToast(this, "계약서 파일이 없습니다. 다시한번 선택해주세요.", Toast.LENGTH_SHORT).show();
        else
            return true;

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init() {
        // The status bar tint needs API 21 and the light-icon flag needs API 23, so each call has
        // its own version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            UtilsClass.changeStatusBarColor(this, ContextCompat.getColor(this, R.color.z_member_green));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            UtilsClass.changeStatusBarIconColorLight(this, false);


        Glide.with(this);

        // The path is read once here; a missing extra leaves it null, and the form then refuses to
        // submit.
        formPath = getIntent().getStringExtra("formPath");

        viewInit();
        settingView();
    }

    /**
     * First stage of registration. onPreExecute runs on the main thread before the upload and sets
     * the flag and the busy label, so a second tap is rejected.
     */
    @SuppressLint("StaticFieldLeak")
    private void registForm() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {

                ArrayList<Uri> list = new ArrayList<>();
                // The stored path is parsed as a Uri and uploaded as a one-item list.
                list.add(Uri.parse(formPath));

                try {
                    ImageUploader uploader = new ImageUploader("", list);
                    uploader.setFunction("zero_contract_upload");

                    String result = uploader.uploadImage();

                    JSONObject access = new JSONObject(result);
                    // An "error" of "0" yields the uploaded path. Any other value gives "N", and
                    // an exception gives null.
                    if (access.getString("error").equals("0"))
                        return access.getString("path");
                    else
                        return "N";

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                // A real path moves on to the review post and leaves registering true until that
                // task ends. Null, empty or "N" resets the flag and the label and reports failure.
                if (!TextUtils.isEmpty(result) && !result.equals("N"))
                    registReview(result);
                else {
                    registering = false;
                    new NornetroToast(ZeroMemberReviewActivity.this, "일시적인 오류로 리뷰등록에 실패하였습니다.", Toast.LENGTH_SHORT).show();
                    registButton.setText("리뷰등록");
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                registering = true;
                registButton.setText("등록중...");
            }
        }.execute();
    }

    /**
     * Second stage: posts the uidx, the uploaded contract path, the score and the text to
     * zero_review_update.
     */
    @SuppressLint("StaticFieldLeak")
    private void registReview(String contract) {
        final String contractPath = contract;

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // After cancel(true) in onPreExecute, the background step still runs. It returns
                // the "cancel" marker, and AsyncTask then calls onCancelled instead of
                // onPostExecute.
                if (isCancelled()) return "cancel";
                ApiCaller caller = new ApiCaller();
                caller.setMethod("post");
                caller.setFunction("zero_review_update");
                caller.addParams("uidx", NornetroApplication.loginData.getUidx());
                caller.addParams("contract", contractPath);
                caller.addParams("score", rating);
                caller.addParams("review", reviewText);
                String result;
                try {
                    result = caller.getResponse();
                    // Only an "error" of "0" yields "Y". Any exception, including a reply without
                    // "error", falls through to null, which is reported as a failure.
                    String error = new JSONObject(result).optString("error", null);
                    if (error.equals("0"))
                        return "Y";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onCancelled(String s) {
                super.onCancelled(s);
                // Clears the flag so the user can submit again. The toast shows only for the
                // marker returned by doInBackground.
                registering = false;
                if (!TextUtils.isEmpty(s) && s.equals("cancel"))
                    new NornetroToast(ZeroMemberReviewActivity.this, "취소되었습니다.", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                registering = false;
                registButton.setText("리뷰등록");
                if (TextUtils.isEmpty(result))
                    new NornetroToast(ZeroMemberReviewActivity.this, "일시적인 오류로 리뷰등록에 실패하였습니다.", Toast.LENGTH_SHORT).show();
                else {
                    new NornetroToast(ZeroMemberReviewActivity.this, "리뷰등록이 완료되었습니다.", Toast.LENGTH_SHORT).show();

                    // Success returns RESULT_OK with an empty Intent to the caller.
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // formPath is checked again before the post. An empty path cancels the task before
                // rating and text are captured.
                if (TextUtils.isEmpty(formPath)) {
                    new NornetroToast(ZeroMemberReviewActivity.this, "계약서 파일이 없습니다. 다시한번 선택해주세요.", Toast.LENGTH_SHORT).show();
                    cancel(true);
                    return;
                }

                // Values are read from the views here, on the main thread, for doInBackground to
                // use.
                rating = ratingBar.getRating();
                reviewText = reviewEdit.getText().toString();
            }
        }.execute();
    }

    private void settingView() {
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_white_28dp));

        UtilsClass.makeTitleText(ab, "업체리뷰 등록");

        Drawable progressDrawable = ratingBar.getProgressDrawable();
        DrawableCompat.setTint(progressDrawable, ContextCompat.getColor(this, R.color.star_yellow));

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // b is the fromUser argument, so only touch or key changes set fromUser. The count
                // view shows the float as typed, for example 3.5 as "3.5".
                if (b) {
                    fromUser = true;
                    ratingCountView.setText(v + "");
                }
            }
        });

        reviewEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 200, for example 37 characters as
                // "37/200", and "0/200" when the field is empty.
                if (!TextUtils.isEmpty(s)) {
                    int length = s.length();
                    textCountView.setText(length + "/200");
                } else
                    textCountView.setText("0/200");
            }
        });

        registButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation decides whether the two-stage upload and post starts.
                if (!distinguishPreRegist())
                    return;

                registForm();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * widget variable에 선언된 위젯들을 초기화 합니다.
     */
    private void viewInit() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ratingCountView = (TextView) findViewById(R.id.tv_rating_count);
        textCountView = (TextView) findViewById(R.id.tv_text_count);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        reviewEdit = (EditText) findViewById(R.id.et_review);
        backButton = (AppCompatButton) findViewById(R.id.btn_back);
        registButton = (AppCompatButton) findViewById(R.id.btn_regist);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar's up arrow closes the screen, as the back button does.
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(menuItem);
    }

}
