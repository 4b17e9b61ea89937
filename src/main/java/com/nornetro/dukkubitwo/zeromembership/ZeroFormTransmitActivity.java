/*
 * Lets the user pick a contract image (JPEG or PNG), previews a cropped strip of it, and passes
 * its file path on to ZeroMemberReviewActivity. The find button toggles: with no file chosen it
 * asks for storage permissions and opens the system picker, and with a file chosen it clears it.
 * onActivityResult checks the picked type and calls whenFileUriLoaded, which sets fileUri, shows
 * the thumbnail and enables the transmit button; clearFile reverses all of that. When the review
 * screen returns OK, this screen reports OK to its own caller and closes.
 */
package com.nornetro.dukkubitwo.zeromembership;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.house.ShowImageActivity;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

public class ZeroFormTransmitActivity extends NornetroAppBaseActivity {
    ConstraintLayout containerLayout;

    RelativeLayout thumbnailContainer;

    View placeholderView;

    TextView uriText;

    ImageView thumbnailView;

    ImageButton findFormButton;

    ImageButton findFormButton2;

    AppCompatButton transmitButton;

    private ImageView iv_btn_back;

    /**
     * Request code for the image picker; onActivityResult tells it apart from the review screen's
     * request code.
     */
    private static final int GET_ZERO_FORM = 123;

    RequestManager glideManager;

    /**
     * The chosen image; null means no file, and it decides the find-button toggle, the transmit
     * click and whether transmit is enabled.
     */
    Uri fileUri;

    /**
     * Returns the screen to its no-file state, mirroring whenFileUriLoaded: find icon back,
     * thumbnail and placeholder hidden, hint text shown, transmit disabled and recolored.
     */
    private void clearFile() {
        fileUri = null;

        uriText.setTextColor(ContextCompat.getColor(this, R.color.colorTextHint));
        uriText.setText("첨부파일");

        try {
            // Hands the thumbnail back to the image library. Any exception is caught and printed,
            // and the reset continues either way.
            glideManager.clear(thumbnailView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        thumbnailView.setImageDrawable(null);

        glideManager.load(R.drawable.icon_find)
                .apply(new RequestOptions().dontAnimate())
                .into(findFormButton);
        thumbnailContainer.setVisibility(View.GONE);
        placeholderView.setVisibility(View.GONE);

        transmitButton.setEnabled(false);
        transmitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.btn_disabled));
    }

    /**
     * Extracts the bitmap shown in an ImageView: directly from a BitmapDrawable, from the first
     * layer of a TransitionDrawable that is or currently shows a BitmapDrawable, or from the
     * current state of any other drawable. With no drawable, or no layer holding a bitmap, it
     * returns null.
     */
    private Bitmap getBitmapInsideGlide(ImageView imageView){
        Bitmap bmp = null;

        Drawable d = imageView.getDrawable();
        if (d instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) d).getBitmap();
        } else if (d instanceof TransitionDrawable) {
            TransitionDrawable transitionDrawable = ((TransitionDrawable) d);
            int numLayers = transitionDrawable.getNumberOfLayers();

            for (int i = 0; i < numLayers; i++) {
                Drawable innerDrawable = transitionDrawable.getDrawable(i);
                if (innerDrawable instanceof BitmapDrawable) {
                    bmp = ((BitmapDrawable) innerDrawable).getBitmap();
                    break;
                } else if (innerDrawable instanceof Drawable) {
                    if (innerDrawable.getCurrent() instanceof BitmapDrawable) {
                        bmp = ((BitmapDrawable) innerDrawable.getCurrent()).getBitmap();
                        break;
                    } else {
                        continue;
                    }
                }
            }
        } else if (d instanceof Drawable) {
            final Drawable currentDrawable = d.getCurrent();
            bmp = ((BitmapDrawable) currentDrawable).getBitmap();
        }
        return bmp;
    }

    /**
     * glideManager must exist before the views are set up, and viewInit must bind the fields
     * before settingView attaches listeners to them.
     */
    private void init() {
        glideManager = Glide.with(this);

        viewInit();

        settingView();
    }

    private Bitmap makeCroppedBitmap(Uri fileUri) {
        // If the file cannot be decoded, null is returned.
        Bitmap bitmap = BitmapFactory.decodeFile(UtilsClass.getRealPath(this, fileUri));
        if (bitmap == null) {
            return null;
        }
        // Keeps a full-width band starting one third down and one fifth of the height tall; for a
        // 1200x3000 image that is rows 1000 to 1599. With integer division the band ends by 8/15
        // of the height, so it stays inside the source.
        Bitmap cropped = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 3, bitmap.getWidth(), bitmap.getHeight() / 5 );

        return cropped;
    }

    private void selectForm() {
        // The generic image type and the extra MIME list are both set, so pickers that honor
        // EXTRA_MIME_TYPES show only JPEG and PNG; onActivityResult checks the type again
        // regardless.
        String[] mimeTypes = {"image/jpeg", "image/png"};
        Intent getForm = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);

        // When no app can handle the request, the click does nothing.
        if (getForm.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(getForm, GET_ZERO_FORM);
        }
    }

    private void setContainer_1() {
        DisplayMetrics display = UtilsClass.getDeviceMetrics(this);
        ConstraintLayout.LayoutParams constraintLayoutParams =
                (ConstraintLayout.LayoutParams) containerLayout.getLayoutParams();

        // Sizes the first container to 35% of the screen height, e.g. 700 px on a 2000 px tall
        // display; it runs from onCreate, before the first layout pass.
        constraintLayoutParams.height = (int) (display.heightPixels * 0.35);
    }

    private void settingView() {
        setContainer_1();

        uriText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name text is a second trigger for the find button, so tapping it also
                // clears an already chosen file.
                findFormButton.callOnClick();
            }
        });

        findFormButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permissions are checked on every pick; a denial leaves the screen unchanged
                // apart from the library's denied message.
                if (fileUri == null) {
                    TedPermission.with(ZeroFormTransmitActivity.this)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    selectForm();
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                                }
                            })
                            .setDeniedMessage("권한을 부여하지 않으면 계약서를 업로드 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .check();
                } else clearFile();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findFormButton2.setForeground(ContextCompat.getDrawable(this, R.drawable.ripple_round_gray));
        }

        findFormButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-screen viewer on the chosen file's real path; any exception while
                // building or starting that request is printed and reported with a toast.
                try {
                    Intent intent = new Intent(ZeroFormTransmitActivity.this, ShowImageActivity.class);

                    intent.putExtra("isWaterMarkNeeded", false);
                    ArrayList<String> pathList = new ArrayList<>();
                    pathList.add(UtilsClass.getRealPath(ZeroFormTransmitActivity.this, fileUri));
                    intent.putStringArrayListExtra("pathes", pathList);
                    intent.putExtra("position", 0);

                    ZeroFormTransmitActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    new NornetroToast(ZeroFormTransmitActivity.this, "이미지를 불러오는 도중 오류가 발생했습니다.\n이미지를 다시한번 선택해주세요.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Starts disabled; whenFileUriLoaded is what enables it.
        transmitButton.setEnabled(false);

        transmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second guard besides the disabled state, so transmit never runs without a
                // file.
                if (fileUri == null) {
                    new NornetroToast(ZeroFormTransmitActivity.this, "계약서 파일이 없습니다. 파일을 선택해주세요.", Toast.LENGTH_SHORT).show();
                } else transmit();
            }
        });

        iv_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends the resolved file path rather than the URI; the outcome arrives in onActivityResult
     * under request code 11111.
     */
    private void transmit() {
        Intent intent = new Intent(ZeroFormTransmitActivity.this, ZeroMemberReviewActivity.class)
                .putExtra("formPath", UtilsClass.getRealPath(ZeroFormTransmitActivity.this, fileUri));
        startActivityForResult(intent, 11111);
    }

    private void viewInit() {
        containerLayout = findViewById(R.id.cl_container_1);
        thumbnailContainer = findViewById(R.id.thumbnail_container);
        placeholderView = findViewById(R.id.placeHolder);
        uriText = findViewById(R.id.tv_uri);
        thumbnailView = findViewById(R.id.thumbnail);
        findFormButton = findViewById(R.id.ib_find_form);
        findFormButton2 = findViewById(R.id.ib_find_form_2);
        transmitButton = findViewById(R.id.btn_transmit);
        iv_btn_back = findViewById(R.id.iv_btn_back);
    }

    /**
     * Cropping runs first, so an image that cannot be decoded leaves fileUri and the whole screen
     * as they were. The shown name is the name derived from the URI plus "." and the checked
     * extension.
     */
    private void whenFileUriLoaded(Uri fileUri, String extension) {
        Bitmap cropped = makeCroppedBitmap(fileUri);
        if (cropped == null) {
            new NornetroToast(ZeroFormTransmitActivity.this, "이미지를 불러오는 도중 오류가 발생했습니다.\n이미지를 다시한번 선택해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        this.fileUri = fileUri;

        uriText.setTextColor(ContextCompat.getColor(this, R.color.colorTextDark));
        uriText.setText(UtilsClass.getFileNameFromPath(fileUri.toString()) + "." + extension);

        glideManager.load(R.drawable.icon_close)
                .apply(new RequestOptions().dontAnimate())
                .into(findFormButton);
        thumbnailContainer.setVisibility(View.VISIBLE);

        /*
          리소스와 메모리 문제 해결을 위해 썸네일을 작게 만들고, 썸네일 생성을 고화질 사진 로드를 30%로 잡음
         */

        glideManager.load(UtilsClass.bitmapToByteArray(cropped))
                .apply(new RequestOptions().dontAnimate())
                .thumbnail(0.3f)
                .into(thumbnailView);
        placeholderView.setVisibility(View.VISIBLE);

        // Counterpart of clearFile's disable, so the button's state follows whether fileUri is
        // set.
        transmitButton.setEnabled(true);
        transmitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.c1db177));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker or review leaves the screen as it was.
        switch (resultCode) {
            /**
             * 이미지를 선택한 후 transmit에 성공하였을 때 마무리를 지어주기
             */
            case Activity.RESULT_OK:
                if (requestCode == GET_ZERO_FORM) {
                    Uri pickedUri = data.getData();
                    ContentResolver cr = this.getContentResolver();
                    String mimeType = cr.getType(pickedUri);
                    // The extension comes from the content resolver's MIME type, not the file
                    // name, and is compared case-insensitively; e.g. "image/png" maps to "png" and
                    // passes, while a GIF is rejected with a toast.
                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                    if (extension == null
                            || (!extension.toLowerCase().equals("jpg")
                            && !extension.toLowerCase().equals("png")
                            && !extension.toLowerCase().equals("jpeg"))) {
                        Toast.makeText(this, "jpg, png의 확장자명을 가진 파일을 업로드 해주세요.", Toast.LENGTH_SHORT).show();
                    } else whenFileUriLoaded(pickedUri, extension);
                }
                // Review succeeded: the OK result is forwarded to this activity's caller before
                // closing.
                if (requestCode == 11111) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide.with(this) ties its requests to this activity's lifecycle; the reference is simply
        // dropped here.
        glideManager = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance, e.g. after a configuration change or process restart, closes at
        // once instead of restoring state.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_zero_form_transmit);
        init();
    }
}
