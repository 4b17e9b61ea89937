package com.nornetro.dukkubitwo.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.model.Profile;
import com.dordavel.channel.plugin.android.view.popup.BubblePopupView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The support messenger booted for the app's user, as the customer centre and the push service use it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelMessengerTest {

    private ActivityController<Activity> hostController;
    private Activity host;

    @Before
    public void setUp() {
        ChannelIO.initialize(RuntimeEnvironment.getApplication());
        hostController = Robolectric.buildActivity(Activity.class).setup();
        host = hostController.get();
    }

    @After
    public void tearDown() {
        ChannelIO.clearListener();
        ChannelIO.shutdown();
    }

    /** As CustomerCenterActivity.profile() does. The messenger's service keeps members across tests. */
    private void boot(String uidx, String nickname) {
        Profile profile = Profile.create()
                .setName(nickname)
                .setMobileNumber("01012345678")
                .setAvatarUrl("")
                .setProperty("user_type", "1");
        BootConfig bootConfig = BootConfig.create("YOUR_CHANNEL_PLUGIN_KEY");
        bootConfig.setMemberId(uidx);
        bootConfig.setProfile(profile);
        ChannelIO.boot(bootConfig);
    }

    /** As MyFirebaseMessagingService.onMessageReceived hands a push on. */
    private void push(String text) {
        Map<String, String> data = new HashMap<>();
        data.put("provider", "channel");
        data.put("personType", "manager");
        data.put("personId", "manager1");
        data.put("personName", "상담원");
        data.put("message", text);
        if (ChannelIO.isChannelPushNotification(data)) {
            ChannelIO.receivePushNotification(RuntimeEnvironment.getApplication(), data);
        }
    }

    private ChatsActivity openMessenger() {
        ChannelIO.showMessenger(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatsActivity.class.getName(), started.getComponent().getClassName());
        ChatsActivity chats = Robolectric.buildActivity(ChatsActivity.class, started).setup().get();
        layOut(chats);
        return chats;
    }

    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void pushShowsPopupAndMessengerListsTheBootedUsersChat() {
        boot("7", "김철수");
        push("문의하신 매물이 확인되었습니다.");

        ViewGroup content = host.findViewById(android.R.id.content);
        BubblePopupView popup = (BubblePopupView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("상담원", text(popup, R.id.ch_textPopUpName));
        assertEquals("문의하신 매물이 확인되었습니다.", text(popup, R.id.ch_viewPopUpMessage));

        ChatsActivity chats = openMessenger();
        assertEquals("고객센터", text(chats.getWindow().getDecorView(), R.id.ch_textNavigationTitle));
        RecyclerView list = chats.findViewById(R.id.ch_recyclerViewChats);
        assertEquals(View.VISIBLE, chats.findViewById(R.id.ch_layoutChats).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("상담원", text(row, R.id.ch_textChatName));
        assertEquals("문의하신 매물이 확인되었습니다.", text(row, R.id.ch_textChatMessage));
        assertEquals("1", text(row, R.id.ch_textChatAlert));
    }

    @Test
    public void aPopupWhoseChatWasOpenedIsNotShownAgain() {
        boot("37", "김철수");
        push("상담 답변입니다");
        ViewGroup content = host.findViewById(android.R.id.content);
        int children = content.getChildCount();
        content.getChildAt(children - 1).findViewById(R.id.ch_rootPopUp).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        hostController.pause();
        Robolectric.buildActivity(ChatActivity.class, started).setup();

        hostController.resume();
        assertEquals("back on the screen, the popup is gone", children - 1, content.getChildCount());
    }

    @Test
    public void readAllClearsUnreadAndLeavingRemovesTheChat() {
        boot("27", "김철수");
        push("답변 드립니다");
        ChatsActivity chats = openMessenger();
        View readAll = chats.findViewById(R.id.ch_buttonChatsHeaderItemRead);
        assertEquals(View.VISIBLE, readAll.getVisibility());

        readAll.performClick();
        layOut(chats);
        assertEquals(View.GONE, readAll.getVisibility());
        RecyclerView list = chats.findViewById(R.id.ch_recyclerViewChats);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ch_textChatAlert).getVisibility());

        list.getChildAt(0).performLongClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(2);
        buttons.getChildAt(1).performClick();
        layOut(chats);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, chats.findViewById(R.id.ch_layoutChatsEmpty).getVisibility());
    }
}
