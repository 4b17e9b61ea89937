package com.nornetro.dukkubitwo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.maps.MainActivity;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A chat about a listing: one side opens the room and sends, the other reads it in the list and the room. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void logIn(String uidx, String nickname) throws InterruptedException {
        NornetroApplication.loginData.setUidx(uidx);
        NornetroApplication.loginData.setNickname(nickname);
        NornetroApplication.loginData.setUser_type("user");
        NornetroApplication.loginData.setCall_info("y");
        SendBird.connect(uidx, null);
        // As the detail screen and the chat list do on connecting.
        com.nornetro.dukkubitwo.Utils.UtilsClass.updateCurrentUserInfo(nickname, "");
        settle(200);
    }

    /** The app sets Glide's view tag id once per process: freed for the next test's app, as a new process would be. */
    @After
    public void newProcess() throws Exception {
        java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    private GroupChannel channel;
    private static BackendServer server;

    /** As the detail screen does: the tenant opens a distinct channel with the listing's owner and enters its room. */
    private Intent channelAboutAListing(String owner) throws Exception {
        if (server == null) server = BackendServer.start();
        com.google.gson.JsonObject user = new com.google.gson.JsonObject();
        user.addProperty("uidx", owner);
        user.addProperty("name", "집주인");
        user.addProperty("mobile_phone", "010-1234-5678");
        user.addProperty("call_start_time", "09:00");
        user.addProperty("call_end_time", "21:00");
        user.addProperty("call_opt_type", 0);
        server.store.table("users").put(owner, user);
        logIn(owner, "집주인");
        logIn("7", "세입자");
        GroupChannel.createChannelWithUserIds(Arrays.asList(owner), true, "세입자(7)과(와) 집주인(" + owner + ")의 대화", "", "",
                (c, e) -> channel = c);
        settle(200);
        return new Intent().putExtra("EXTRA_NEW_CHANNEL_URL", channel.getUrl())
                .putExtra("lastSeenHouseAddress", "강남구 신사동").putExtra("lastSeenHouseThumbnailImageURL", "")
                .putExtra("lastSeenHousePrice", "1000/50").putExtra("originHouseContract", "월세")
                .putExtra("lastSeenHouseContract", "월").putExtra("hidx", "123").putExtra("otherUserNickname", "집주인")
                .putExtra("otherUserProfileURL", "").putExtra("otherUserType", "user").putExtra("uidx", owner);
    }

    private ChatRoomActivity openRoom(Intent intent) throws InterruptedException {
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        settle(1500);
        return room;
    }

    /** Shown within the screen, where a finger can tap it. */
    private static void assertOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
    }

    @Test
    public void aTextSentInTheRoomReachesTheOwnerWhoSeesTheTenantLeave() throws Exception {
        ChatRoomActivity room = openRoom(channelAboutAListing("42"));
        assertEquals("the emoticons are offered", 3, ((GridView) room.findViewById(R.id.gv_Emogi)).getAdapter().getCount());

        // A new chat starts with the listing's question typed in; sending it also tells the owner.
        EditText input = room.findViewById(R.id.et_InputMsg);
        assertTrue(input.getText().toString().contains("확인하기 123"));
        room.findViewById(R.id.iv_Btn_SendMsg).performClick();
        settle(1000);
        assertEquals(1, ((RecyclerView) room.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals("", input.getText().toString());
        assertEquals(1, server.store.find("alimtalks", a -> a.get("hidx").getAsString().equals("123")).size());

        // The tenant leaves the room through the exit dialog.
        room.findViewById(R.id.iv_BtnExit).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_btn_Exit).performClick();
        settle(300);
        assertTrue(room.isFinishing());
        assertEquals(1, channel.getMembers().size());

        // The owner opens the room: the question is there, and the notice that the tenant has left.
        logIn("42", "집주인");
        assertEquals(1, channel.getUnreadMessageCount());
        ChatRoomActivity owner = openRoom(new Intent().putExtra("EXTRA_NEW_CHANNEL_URL", channel.getUrl()).putExtra("inChatListActivity", true));
        RecyclerView messages = owner.findViewById(R.id.mRecyclerView);
        assertEquals(1, messages.getAdapter().getItemCount());
        TextView text = messages.getChildAt(0).findViewById(R.id.text_group_chat_message);
        assertTrue(text.getText().toString().startsWith("안녕하세요. 직거래 매물 123"));
        assertEquals(View.VISIBLE, owner.findViewById(R.id.cl_OtherUserLeave).getVisibility());
        assertEquals(View.GONE, owner.findViewById(R.id.cl_MessageInput).getVisibility());
        assertEquals(0, channel.getUnreadMessageCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anElectronicContractRequestFromTheRoomIsKept() throws Exception {
        Intent about = channelAboutAListing("44");
        String hidx = server.store.find("houses", h -> h.has("subject") && "논현동 매매 투룸".equals(h.get("subject").getAsString())).get(0).get("hidx").getAsString();
        ChatRoomActivity room = openRoom(about.putExtra("hidx", hidx).putExtra("otherUserPhone", "01077778888"));
        room.findViewById(R.id.cb_AdditionalInput).performClick();
        room.findViewById(R.id.cl_ElContractRequest).performClick();
        ((EditText) room.findViewById(R.id.et_Name)).setText("김세입");
        ((EditText) room.findViewById(R.id.et_Phone)).setText("01012345678");
        settle(100);
        for (int field : new int[]{R.id.et_Name, R.id.et_Phone, R.id.tv_Btn_DialogElContractRequest}) {
            assertOnScreen(room.findViewById(field));
        }
        room.findViewById(R.id.tv_Btn_DialogElContractRequest).performClick();
        settle(1500);
        assertEquals(View.GONE, room.findViewById(R.id.dialog_elcontract_info).getVisibility());
        assertEquals(1, server.store.find("el_contracts", c -> c.has("name") && hidx.equals(c.get("hidx").getAsString()) && "김세입".equals(c.get("name").getAsString())).size());
    }

    /** With the emoticon panel or the photo grid open, the send button stays on the screen, and the menu leads to the report. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anEmoticonATextConAndTwoPhotosOfTheGridAreSentFromTheScreen() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < 2; i++) {
            Uri picture = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            try (OutputStream out = resolver.openOutputStream(picture)) {
                Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatRoomActivity room = openRoom(channelAboutAListing("45"));
        ((EditText) room.findViewById(R.id.et_InputMsg)).setText("");
        View send = room.findViewById(R.id.iv_Btn_SendMsg);

        room.findViewById(R.id.cb_Emoji).performClick();
        ((GridView) room.findViewById(R.id.gv_Emogi)).performItemClick(null, 0, 0);
        settle(500);
        assertOnScreen(send);
        send.performClick();
        room.findViewById(R.id.cl_BtnTextCon).performClick();
        ((GridView) room.findViewById(R.id.gv_TxtCon)).performItemClick(null, 1, 1);
        settle(500);
        assertOnScreen(send);
        send.performClick();

        room.findViewById(R.id.cb_AdditionalInput).performClick();
        room.findViewById(R.id.cl_Btn_Picture).performClick();
        settle(500);
        GridView grid = room.findViewById(R.id.grid_photo);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertOnScreen(send);
        send.performClick();
        settle(3000);
        List<String> sent = new ArrayList<>();
        channel.getPreviousMessagesByTimestamp(Long.MAX_VALUE, true, 10, false, com.sendbird.android.BaseChannel.MessageTypeFilter.ALL, null,
                (messages, e) -> messages.forEach(m -> sent.add(((FileMessage) m).getCustomType() + ((FileMessage) m).getType())));
        settle(100);
        assertEquals(Arrays.asList("emoticon", "textcon", "image/jpeg", "image/jpeg"), sent);

        room.findViewById(R.id.cb_Menu).performClick();
        settle(100);
        assertOnScreen(room.findViewById(R.id.cl_ChatExit));
        assertOnScreen(room.findViewById(R.id.cl_Report));
        room.findViewById(R.id.cl_Report).performClick();
        assertEquals(com.nornetro.dukkubitwo.house.HouseReportV2.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhotoFromTheAlbumAndATextShowInTheOtherSidesListAndRoom() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ChatRoomActivity room = openRoom(channelAboutAListing("43"));
        ((EditText) room.findViewById(R.id.et_InputMsg)).setText("사진 보내드려요");
        room.findViewById(R.id.iv_Btn_SendMsg).performClick();

        // The album hands back a picture of the device.
        File picture = new File(room.getCacheDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Uri> picked = new ArrayList<>(Arrays.asList(Uri.fromFile(picture)));
        room.findViewById(R.id.cl_BtnViewAll).performClick();
        Intent album = shadowOf(room).getNextStartedActivity();
        assertEquals(AlbumViewActivity.class.getName(), album.getComponent().getClassName());
        shadowOf(room).receiveResult(album, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("images", picked));
        settle(2000);
        assertEquals(2, ((RecyclerView) room.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        // The owner's chat list shows the room with the photo as its last message; the room shows both.
        logIn("43", "집주인");
        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        settle(1500);
        RecyclerView rows = list.findViewById(R.id.recycler_group_channel_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView last = rows.getChildAt(0).findViewById(R.id.text_group_channel_list_message);
        assertEquals("세입자님이 파일을 보냈습니다.", last.getText().toString());
        rows.getChildAt(0).findViewById(R.id.front_layout).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        ChatRoomActivity other = openRoom(open);
        RecyclerView messages = other.findViewById(R.id.mRecyclerView);
        assertEquals(2, messages.getAdapter().getItemCount());
        FileMessage photo = (FileMessage) channel.getLastMessage();
        assertEquals("image/jpeg", photo.getType());
        assertTrue(new File(Uri.parse(photo.getUrl()).getPath()).length() > 0);
        assertEquals(0, channel.getUnreadMessageCount());

        // Tapping the photo opens it in the photo viewer.
        messages.getChildAt(0).performClick();
        Intent viewer = shadowOf(other).getNextStartedActivity();
        assertEquals(PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(photo.getUrl(), viewer.getStringExtra("url"));
        Robolectric.buildActivity(PhotoViewerActivity.class, viewer).setup();

        // A push names the channel: the chat list opens its room at once.
        ChatListActivity pushed = Robolectric.buildActivity(ChatListActivity.class,
                new Intent().putExtra("groupChannelUrl", channel.getUrl())).setup().get();
        Intent pushedRoom = shadowOf(pushed).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), pushedRoom.getComponent().getClassName());
        assertEquals(channel.getUrl(), pushedRoom.getStringExtra("EXTRA_NEW_CHANNEL_URL"));
    }

    @Test
    public void aPhotoTakenWithTheCameraIsSentIntoTheRoom() throws Exception {
        // as on a device, the public DCIM folder lies under the external storage that file_paths names
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatRoomActivity room = openRoom(channelAboutAListing("46"));
        room.findViewById(R.id.cl_Btn_Camera).performClick();
        Intent camera = shadowOf(room).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes its picture where it was asked to.
        try (OutputStream out = room.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(room).receiveResult(camera, Activity.RESULT_OK, null);
        settle(2000);
        assertEquals(1, ((RecyclerView) room.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals("image/jpeg", ((FileMessage) channel.getLastMessage()).getType());
    }

    @Test
    public void callingAnOwnerWhoseAccountIsGoneSaysThereIsNoContact() throws Exception {
        Intent about = channelAboutAListing("47");
        server.store.table("users").remove("47");
        ChatRoomActivity room = openRoom(about);
        room.findViewById(R.id.iv_BtnCall).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.nornetro.dukkubitwo.etc.ChatNoContractDialog);
    }

    @Test
    public void theMapsChatButtonAsksAGuestToLogInAndShowsTheOwnerHisTenantsChat() throws Exception {
        ChatRoomActivity room = openRoom(channelAboutAListing("44"));
        room.findViewById(R.id.iv_Btn_SendMsg).performClick();
        settle(1000);
        NornetroApplication.loginData.setFirstaccess("n");
        NornetroApplication.loginData.setLogged_in("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_chat).performClick();
        assertEquals("로그인이 필요합니다.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        logIn("44", "집주인");
        NornetroApplication.loginData.setLogged_in("nornetro");
        main.findViewById(R.id.btn_chat).performClick();
        NornetroApplication.loginData.setLogged_in("");
        Intent chats = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), chats.getComponent().getClassName());
        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class, chats).setup().get();
        settle(1500);
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recycler_group_channel_list)).getAdapter().getItemCount());
    }
}
