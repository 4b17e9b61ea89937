package com.nornetro.dukkubitwo.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.ChatAdapter;
import com.nornetro.dukkubitwo.adapter.UploadPhotoAdapter;
import com.nornetro.dukkubitwo.etc.PickImagesActivity;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.sendbirdUtils.FileUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomActivity extends NornetroAppBaseActivity {

    private JSONObject elContractObject = null;
    private String lastSeenHouseAddress = "";
    private String originHouseContract = "";
    private String lastSeenHousePrice = "";
    private String peterVerified = "";
    private boolean inChatListActivity = false;

    private boolean isNewChat = false;

    private UploadPhotoAdapter photo_adapter;

    private String mChannelUrl;
    private HashMap<BaseChannel.SendFileMessageWithProgressHandler, FileMessage> mFileProgressHandlerMap;

    private String hidx = "";//집 고유 번호
    private EditText et_InputMsg,et_Phone,et_Name;
    private ImageView iv_Btn_SendMsg, iv_BtnCall;
    private ConstraintLayout cl_FloatingInfo;
    private ViewGroup dialog_elcontract_info;
    private CheckBox cb_UserContents,cb_OtherContents;

    private CompositeDisposable elcontractcompositeDisposable = new CompositeDisposable();
    private boolean isUserContents = false;
    private boolean isOtherContents = false;
    private boolean isShowContent = false;
    private boolean isShowDialogContractInfo = false;
    private ChatAdapter mChatAdapter;
    private RelativeLayout mRootLayout;
    private GroupChannel mChannel;
    private boolean mRequestingCamera = false;
    private Uri mTempPhotoUri = null;

    private void refresh() {
        MDEBUG.d("refresh");
        if (mChannel == null) {
            // First call: load the channel by URL. Later calls only refresh mChannel and reload
            // messages, without prefilling or metadata.
            GroupChannel.getChannel(mChannelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                    if (e != null) {
                        // Error!
                        e.printStackTrace();
                        return;
                    }

                    if (groupChannel != null) {
                        mChannel = groupChannel;
                    }

                    mChatAdapter.setChannel(mChannel);
                    MDEBUG.d("getCustomType : " + mChannel.getCustomType());

                    // Channels with a custom type get neither the call button nor the floating
                    // info panel.
                    if(!UtilsClass.isEmpty(mChannel.getCustomType())){
                        iv_BtnCall.setVisibility(View.GONE);
                        cl_FloatingInfo.setVisibility(View.GONE);
                    }

                    mChatAdapter.loadLatestMessages(30, new BaseChannel.GetMessagesHandler() {
                        @Override
                        public void onResult(List<BaseMessage> list, SendBirdException e) {
                            mChatAdapter.markAllMessagesAsRead();
                            MDEBUG.d("list : " + list);
                            MDEBUG.d("list size : " + list.size());
                            // Prefill only for an empty channel not opened from the chat list. The
                            // send button is enabled by hand because no typing happened, and
                            // isNewChat records that this chat has no history.
                            if(!inChatListActivity && list.size() == 0){
                                // A non-empty peterVerified picks the wording for verified
                                // listings.
                                if(!UtilsClass.isEmpty(peterVerified)) {
                                    et_InputMsg.setText("안녕하세요. 확인매물 " + hidx + " 거래 가능한가요?\n- " + originHouseContract + " " + lastSeenHousePrice + "\n- " + lastSeenHouseAddress + "\n- 확인하기 " + hidx);
                                }else{
                                    et_InputMsg.setText("안녕하세요. 직거래 매물 " + hidx + " 거래 가능한가요?\n- " + originHouseContract + " " + lastSeenHousePrice + "\n- " + lastSeenHouseAddress + "\n- 확인하기 " + hidx);
                                }
                                iv_Btn_SendMsg.setEnabled(true);
                                iv_Btn_SendMsg.setImageResource(R.drawable.icon_send_green);
                                isNewChat = true;
                            }
                        }
                    });

                    // Called right after the message load starts, not when it ends.
                    getMetaData();
                }
            });
        } else {
            mChannel.refresh(new GroupChannel.GroupChannelRefreshHandler() {
                @Override
                public void onResult(SendBirdException e) {
                    if (e != null) {
                        // Error!
                        e.printStackTrace();
                        return;
                    }

                    mChatAdapter.loadLatestMessages(30, new BaseChannel.GetMessagesHandler() {
                        @Override
                        public void onResult(List<BaseMessage> list, SendBirdException e) {
                            mChatAdapter.markAllMessagesAsRead();
                        }
                    });
                }
            });
        }
    }

    /**
     * Request image to camera
     */
    private void requestCamera() {
        // Set before launching the camera so the result can be matched to this request.
        mRequestingCamera = true;

        try {
            File cachePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File tempFile = File.createTempFile("peterpan"+System.currentTimeMillis(), ".jpg", cachePath);

            Intent intent;
            if (Build.VERSION.SDK_INT >= 24) {
                mTempPhotoUri =  FileProvider.getUriForFile(this, "com.appz.dukkuba.fileprovider", tempFile);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, mTempPhotoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mTempPhotoUri);
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The two branches use different request codes.
                startActivityForResult(intent, 242);
            } else {
                mTempPhotoUri = Uri.fromFile(tempFile);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mTempPhotoUri);
                startActivityForResult(intent, 241);
            }

            // Keeps SendBird from disconnecting while the camera app is in front. Any failure
            // above is only logged and no camera opens.
            SendBird.setAutoBackgroundDetection(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Request image to gallery
     */
    private void requestMedia() {
        MDEBUG.d("requestMedia");

        // Without storage permission, only a permission request is made; the picker must be opened
        // again after it is granted.
        if (ContextCompat.checkSelfPermission(((ChatRoomActivity) ChatRoomActivity.this), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermissions();
        }else{
            Intent intent = new Intent(ChatRoomActivity.this, PickImagesActivity.class);
            // Passes the photos already chosen so the picker starts with them.
            intent.putExtra("images",photo_adapter.getCurrentList());
            // Background detection is turned off after launch for the same reason as with the
            // camera.
            startActivityForResult(intent,301);
            SendBird.setAutoBackgroundDetection(false);
        }
    }

    /**
     * Request storage permission
     */
    private void requestStoragePermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(ChatRoomActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Provide an additional rationale to the user.
            // This would happen if the user denied the
            // request previously, but didn't check the "Don't ask again" checkbox.
            Snackbar.make(mRootLayout, "Storage access permissions are required to upload/download files.",
                    Snackbar.LENGTH_LONG)
                    .setAction("Okay", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runtime permission requests exist only from API 23; on older
                            // versions the permission is granted at install.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(
                                        new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                        13);
                            }
                        }
                    })
                    .show();
        } else {
            // Request permission.
            // This is called either if this is
            // the first time the permission is requested,
            // the user denied the permission previously without checking
            // "Don't ask again", or the device policy prohibits the app from having that permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 13);
            }
        }
    }

    /**
     * Resize a bitmap by halving its size while both sides stay at least {@code resize}.
     */
    private Bitmap resize(Context context, Uri uri, int resize){
        Bitmap resizeBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // This first decode only serves to fill outWidth and outHeight in options; its bitmap
            // is not kept.
            BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);

            int width = options.outWidth;
            int height = options.outHeight;
            int samplesize = 1;

            // Halve while both halves stay at least resize. For a 4000x3000 image and resize 500:
            // 2000x1500 (sample 2), then 1000x750 (sample 4); 500x375 would go below 500, so
            // decoding uses inSampleSize 4. Unknown bounds (-1) stop the loop at once with sample
            // 1.
            while (true) {
                if (width / 2 < resize || height / 2 < resize)
                    break;
                width /= 2;
                height /= 2;
                samplesize *= 2;
            }

            options.inSampleSize = samplesize;
            Bitmap bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);
            resizeBitmap = bitmap;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Null when the URI cannot be opened.
        return resizeBitmap;
    }

    /**
     * Re-send message
     */
    private void retryFailedMessage(final BaseMessage failedMessage) {
        new AlertDialog.Builder(ChatRoomActivity.this)
                .setMessage("Retry?")
                .setPositiveButton(R.string.resend_message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resend by message type, then drop the failed copy so the list shows only
                        // the new attempt.
                        if (which == AlertDialog.BUTTON_POSITIVE) {
                            if (failedMessage instanceof UserMessage) {
                                String messageText = ((UserMessage) failedMessage).getMessage();
                                sendUserMessage(messageText);
                            } else if (failedMessage instanceof FileMessage) {
                                Uri uri = mChatAdapter.getTempFileMessageUri(failedMessage);
                                sendFileWithThumbnail(uri);
                            }

                            // remove the failed message from the list.
                            mChatAdapter.removeFailedMessage(failedMessage);
                        }
                    }
                })
                .setNegativeButton(R.string.delete_message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Delete only removes the failed message from the local list.
                        if (which == AlertDialog.BUTTON_NEGATIVE) {
                            mChatAdapter.removeFailedMessage(failedMessage);
                        }
                    }
                })
                .show();
    }

    /**
     * Creates an empty file named filename + ".webp" in the cache directory; IO errors are
     * ignored.
     */
    private void saveWebp(Drawable bitmap, String filename) {
        File dir = this.getCacheDir();
        filename = filename + ".webp";
        File file = new File(dir, filename);
        try {
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            out.close();
        } catch (IOException e) {}
    }

    private void sendAdjust()
    {
        try {
            Calendar currentDate = Calendar.getInstance();
            // Local time as 14 digits, year to second.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            String dateNow = formatter.format(currentDate.getTime());
            Map<String, String> dataHash = new HashMap<>();
            dataHash.put("sale_num", hidx);
            dataHash.put("fcm_token", NornetroApplication.pushToken);
            dataHash.put("date", dateNow);
            dataHash.put("type", "chatting");
            // utm_source is sent only when present.
            if(!UtilsClass.isEmpty(NornetroApplication.utm_source)){
                dataHash.put("utm_source", NornetroApplication.utm_source);
            }
            AdjustEvent event1 = new AdjustEvent("s81ics");
            for (String key : dataHash.keySet()) {
                event1.addCallbackParameter(key, dataHash.get(key));
            }
            Adjust.trackEvent(event1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 전자계약 알림을 보냅니다.
     * */
    private void sendElectronicContractAlim(String hidx, String name, String phone, String landlord_mobile_phone){
        //disposable 초기화
        elcontractcompositeDisposable.clear();

        JsonObject object = new JsonObject();

        object.addProperty("hidx", hidx);
        object.addProperty("tenant_name", name);
        object.addProperty("tenant_mobile_phone",phone);
        object.addProperty("landlord_mobile_phone",landlord_mobile_phone);

        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
                .create(RequestApi.class);
        // Network on the IO scheduler, callbacks on the main thread, so the views below can be
        // touched directly.
        elcontractcompositeDisposable.add(api.requestSendElectronicContractAlim(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>(){
                    @Override
                    public void onComplete() {
                        try {
                            // Only code "200" counts as success. The chat message uses the form
                            // values, so the fields are read before they are cleared.
                            if(!UtilsClass.isEmpty(elContractObject.getString("code")) && elContractObject.getString("code").equals("200")){
                                // This hidx is the method parameter, not the field.
                                String sendmsg = String.format(getResources().getString(R.string.elprogressingrequest),hidx,lastSeenHouseAddress,originHouseContract+" "+lastSeenHousePrice,et_Name.getText().toString(),et_Phone.getText().toString());
                                sendUserMessage(sendmsg);
                                et_Name.setText("");
                                et_Phone.setText("");
                                dialog_elcontract_info.setVisibility(View.GONE);
                                isShowDialogContractInfo = false;
                                // performClick toggles the box, so only boxes currently checked
                                // are clicked, which unchecks them and runs their click listeners.
                                if(isUserContents && isShowContent) {
                                    cb_UserContents.performClick();
                                }
                                if(isOtherContents && isShowContent) {
                                    cb_OtherContents.performClick();
                                }
                            }else{
                                Toast.makeText(getApplicationContext(), "일시적인 장애로 실패하였습니다. 잠시후 다시 요청해주세요.", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MDEBUG.d("onError throwable : " + e.toString());
                        Toast.makeText(getApplicationContext(), "일시적인 장애로 실패하였습니다. 잠시후 다시 요청해주세요.", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        // The reply is kept as org.json for the check in onComplete.
                        if(response != null) {
                            try {
                                elContractObject = new JSONObject(response.toString());
                                MDEBUG.d("sendElectronicContractAlim : " + elContractObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
        );
    }

    @SuppressLint("StaticFieldLeak")
    private void sendFileWithThumbnail(Uri uri) {
        // Without a loaded channel the file is dropped without notice.
        if (mChannel == null) {
            return;
        }

        // Specify two dimensions of thumbnails to generate
        List<FileMessage.ThumbnailSize> thumbnailSizes = new ArrayList<>();
        // Two thumbnail sizes are requested with every file message.
        thumbnailSizes.add(new FileMessage.ThumbnailSize(240, 240));
        thumbnailSizes.add(new FileMessage.ThumbnailSize(320, 320));

        // Get information of the file to be sent.
        final Hashtable<String, Object> info = FileUtils.getFileInfo(getApplicationContext(), uri);
        if (info == null) {
            Toast.makeText(getApplicationContext(), "Extracting file information failed.", Toast.LENGTH_LONG).show();
            return;
        }

        // Use AsyncTask to sending file
        new AsyncTask<String, String, FileMessage>() {
            @Override
            protected FileMessage doInBackground(String... strings) {
                FileMessage tempMessage = null;

                // The handler reports upload progress; mFileProgressHandlerMap maps it to its temporary message.
                BaseChannel.SendFileMessageWithProgressHandler progressHandler = new BaseChannel.SendFileMessageWithProgressHandler() {
                    @Override
                    public void onProgress(int bytesSent, int totalSent, int totalToSend) {
                        // Progress is reported only once this handler is in
                        // mFileProgressHandlerMap, which happens after sendFileMessage returns;
                        // callbacks that arrive before that find no message and are skipped.
                        FileMessage message = mFileProgressHandlerMap.get(this);
                        if (message != null) {
                            if (totalToSend > 0) {
                                // Percent of bytes sent: 150000 of 600000 gives 25. The
                                // totalToSend > 0 check keeps a zero-length upload from dividing
                                // by zero.
                                int percent = (int) (totalSent * 100 / totalToSend);
                                mChatAdapter.setFileProgressPercent(message, percent);
                            }
                        }
                    }

                    @Override
                    public void onSent(FileMessage fileMessage, SendBirdException e) {
                        if (e != null) {
                            // Error!
                            MDEBUG.d("onSent e : "+e.toString());
                            // A failed upload is marked failed in the list, then sent again from
                            // the URI stored by addTempFileMessageInfo, so each failure starts a
                            // new send.
                            mChatAdapter.markMessageFailed(fileMessage.getRequestId());
                            Uri uri = mChatAdapter.getTempFileMessageUri(fileMessage);
                            sendFileWithThumbnail(uri);
                            return;
                        }

                        // Mark the file message as sent
                        mChatAdapter.markMessageSent(fileMessage);
                    }
                };

                try {
                    // Short delay before sending.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                String path = (String) info.get("path");
                File file = new File(path);
                String name=file.getName();
                String mime= (String) info.get("mime");
                // The "size" entry must hold an Integer, or this cast throws.
                int size=(int)info.get("size");
                MDEBUG.d("sendFileWithThumbnail path : "+path);
                MDEBUG.d("sendFileWithThumbnail file : "+file);
                MDEBUG.d("sendFileWithThumbnail name : "+name);
                MDEBUG.d("sendFileWithThumbnail mime : "+mime);
                MDEBUG.d("sendFileWithThumbnail size : "+size);

                // An empty path means the file is not in local storage, and nothing is sent.
                if (!path.equals("")) {
                    // MP4 video is refused; only other MIME types are uploaded.
                    if (!mime.equals("video/mp4")) {
                        tempMessage = mChannel.sendFileMessage(file, name, mime, size, "", null, thumbnailSizes, progressHandler);
                        MDEBUG.d("uri : "+String.valueOf(uri));
                    } else {
                        showLongToast("동영상은 전송하실 수 없습니다.");
                        return tempMessage;
                    }
                } else {
                    showLongToast("File must be located in local storage.");
                    return tempMessage;
                }

                // Runs only after a real send, so the handler's entry and the temporary message's
                // URI are always recorded together.
                mFileProgressHandlerMap.put(progressHandler, tempMessage);
                mChatAdapter.addTempFileMessageInfo(tempMessage, uri);

                return tempMessage;
            }

            // Toasts have to be shown on the main thread.
            private void showLongToast(final String text) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            protected void onPostExecute(FileMessage message) {
                super.onPostExecute(message);

                // Show the temporary message in the list.
                mChatAdapter.addFirst(message);
            }
        }.execute();
    }

}
