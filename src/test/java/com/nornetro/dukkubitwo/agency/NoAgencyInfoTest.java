package com.nornetro.dukkubitwo.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.chat.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;

/** An agency the registry doesn't know attaches its two documents; the previews decode them as a device does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoAgencyInfoTest {

    @Test
    public void theTwoDocumentsShowEachInItsOwnPreview() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery";
        gallery.activityInfo.name = "com.android.gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);

        NoAgencyInfoActivity office = Robolectric.buildActivity(NoAgencyInfoActivity.class).setup().get();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int button : new int[]{R.id.tv_BtnBizRegCodefile, R.id.tv_BtnBrokerRegCodefile}) {
            Uri picture = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            try (OutputStream out = resolver.openOutputStream(picture)) {
                Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            office.findViewById(button).performClick();
            shadowOf(office).receiveResult(shadowOf(office).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
        }
        assertEquals("1.jpg", ((TextView) office.findViewById(R.id.tv_RegCodeFileName)).getText().toString());
        assertEquals("2.jpg", ((TextView) office.findViewById(R.id.tv_BrokerRegCodeFileName)).getText().toString());
        assertFalse("the office checks haven't passed: 다음 stays off", office.findViewById(R.id.tv_BtnNext).isEnabled());
    }
}
