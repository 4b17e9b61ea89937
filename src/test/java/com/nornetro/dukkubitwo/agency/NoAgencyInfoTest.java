package com.nornetro.dukkubitwo.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.chat.MediaProvider;
import com.nornetro.dukkubitwo.etc.BasicDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.time.Duration;

/** An agency the registry doesn't know attaches its two documents; the previews decode them as a device does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoAgencyInfoTest {

    /** Attaches the two documents as a user picks them from the device's gallery, the business registration first. */
    private static void attachTheTwoDocuments(Activity office) throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery";
        gallery.activityInfo.name = "com.android.gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);

        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int button : new int[]{R.id.tv_BtnBizRegCodefile, R.id.tv_BtnBrokerRegCodefile}) {
            Uri picture = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            try (OutputStream out = resolver.openOutputStream(picture)) {
                Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            office.findViewById(button).performClick();
            shadowOf(office).receiveResult(shadowOf(office).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
        }
    }

    @Test
    public void theTwoDocumentsShowEachInItsOwnPreview() throws Exception {
        NoAgencyInfoActivity office = Robolectric.buildActivity(NoAgencyInfoActivity.class).setup().get();
        attachTheTwoDocuments(office);
        assertEquals("1.jpg", ((TextView) office.findViewById(R.id.tv_RegCodeFileName)).getText().toString());
        assertEquals("2.jpg", ((TextView) office.findViewById(R.id.tv_BrokerRegCodeFileName)).getText().toString());
        assertFalse("the office checks haven't passed: 다음 stays off", office.findViewById(R.id.tv_BtnNext).isEnabled());
    }

    /** The owner's office update: with its address, both checks passed and both documents attached, 다음 turns on and sends the office with the typed detail address. */
    @Test
    public void theCheckedOfficeWithItsDocumentsIsSent() throws Exception {
        BackendServer server = BackendServer.start();
        JsonObject agency = server.store.find("agencies", a -> "논현부동산공인중개사사무소".equals(a.get("agency_name").getAsString())).get(0);
        NoAgencyInfoActivity office = Robolectric.buildActivity(NoAgencyInfoActivity.class, new Intent()
                .putExtra("uidx", agency.get("uidx").getAsString()).putExtra("aidx", agency.get("aidx").getAsString())).setup().get();
        office.findViewById(R.id.tv_BtnSearchAddr).performClick();
        shadowOf(office).receiveResult(shadowOf(office).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result",
                "{\"zonecode\":\"\",\"addressType\":\"J\",\"address\":\"서울특별시 강남구 논현동\",\"roadAddress\":\"\",\"autoRoadAddress\":\"\","
                + "\"jibunAddress\":\"서울특별시 강남구 논현동\",\"autoJibunAddress\":\"\",\"buildingCode\":\"\",\"buildingName\":\"\","
                + "\"sido\":\"서울특별시\",\"sigungu\":\"강남구\",\"sigunguCode\":\"11680\",\"lat\":\"37.511\",\"lng\":\"127.0285\"}"));
        ((EditText) office.findViewById(R.id.et_AddressDetail)).setText("3층");
        ((EditText) office.findViewById(R.id.et_AgencyregCode)).setText("2118812346");
        office.findViewById(R.id.tv_BtnDoubleCheck).performClick();
        ((EditText) office.findViewById(R.id.et_Operatorname)).setText("논현부동산공인중개사사무소");
        ((EditText) office.findViewById(R.id.et_Mastername)).setText("이논현");
        ((EditText) office.findViewById(R.id.et_BrokerregCode)).setText("11680-2020-00456");
        office.findViewById(R.id.tv_BtnBrokerDoubleCheck).performClick();
        settle(1500);
        assertFalse("no documents yet", office.findViewById(R.id.tv_BtnNext).isEnabled());

        attachTheTwoDocuments(office);
        assertTrue(office.findViewById(R.id.tv_BtnNext).isEnabled());
        office.findViewById(R.id.tv_BtnNext).performClick();
        settle(2000);
        assertTrue("the office is received", ShadowDialog.getLatestDialog() instanceof BasicDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(agency.has("office_doc"));
        assertEquals("서울특별시 강남구 논현동 3층", agency.get("address").getAsString());
    }

    /** The owner edits his office on the join page: the detail he types goes with the searched address. */
    @Test
    public void theEditedOfficeKeepsItsTypedDetailAddress() throws Exception {
        BackendServer server = BackendServer.start();
        JsonObject agency = server.store.find("agencies", a -> "논현부동산공인중개사사무소".equals(a.get("agency_name").getAsString())).get(0);
        NewAgencyJoinPage02 office = Robolectric.buildActivity(NewAgencyJoinPage02.class, new Intent()
                .putExtra("uidx", agency.get("uidx").getAsString()).putExtra("aidx", agency.get("aidx").getAsString())).setup().get();
        office.findViewById(R.id.tv_BtnSearch).performClick();
        shadowOf(office).receiveResult(shadowOf(office).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("id", "1002")
                .putExtra("bsnmCmpnm", "논현부동산공인중개사사무소").putExtra("brkrNm", "이논현").putExtra("jurirno", "11680-2020-00456"));
        office.findViewById(R.id.tv_BtnSearchAddr).performClick();
        shadowOf(office).receiveResult(shadowOf(office).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result",
                "{\"zonecode\":\"06100\",\"addressType\":\"J\",\"address\":\"서울특별시 강남구 논현동 201\",\"roadAddress\":\"\",\"autoRoadAddress\":\"\","
                + "\"jibunAddress\":\"서울특별시 강남구 논현동 201\",\"autoJibunAddress\":\"\",\"buildingCode\":\"\",\"buildingName\":\"\","
                + "\"sido\":\"서울특별시\",\"sigungu\":\"강남구\",\"sigunguCode\":\"11680\",\"lat\":\"37.511\",\"lng\":\"127.0285\"}"));
        ((EditText) office.findViewById(R.id.et_AddressDetail)).setText("3층");
        ((EditText) office.findViewById(R.id.et_BrokerregCode)).setText("2118812346");
        office.findViewById(R.id.tv_BtnDoubleCheck).performClick();
        settle(1500);
        attachTheTwoDocuments(office);
        assertTrue(office.findViewById(R.id.tv_BtnNext).isEnabled());
        office.findViewById(R.id.tv_BtnNext).performClick();
        settle(2000);
        assertTrue("the office is received", ShadowDialog.getLatestDialog() instanceof BasicDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("서울특별시 강남구 논현동 201 3층", agency.get("address").getAsString());
    }

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
