package com.nornetro.dukkubitwo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.nornetro.dukkubitwo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.util.ArrayList;

/** The chat's album: the device's pictures, newest first after the camera tile; the picked ones go back to the room. */
@RunWith(RobolectricTestRunner.class)
public class AlbumViewTest {

    @Test
    public void picturesPickedInTheAlbumGoBackToTheRoom() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri older = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Uri newer = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        for (Uri picture : new Uri[]{older, newer}) {
            try (OutputStream out = resolver.openOutputStream(picture)) {
                out.write(new byte[100]);
            }
        }

        AlbumViewActivity album = Robolectric.buildActivity(AlbumViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = album.findViewById(R.id.grid_photo);
        assertEquals("the camera tile and the two pictures", 3, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(1, null, grid);
        assertTrue(grid.performItemClick(first, 1, 1));
        assertEquals("1", ((android.widget.TextView) first.findViewById(R.id.tv_Select)).getText().toString());

        album.findViewById(R.id.tv_BtnSendImg).performClick();
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        ArrayList<Uri> picked = shadowOf(album).getResultIntent().getParcelableArrayListExtra("images");
        assertEquals(1, picked.size());
        assertEquals(ContentUris.parseId(newer), ContentUris.parseId(picked.get(0)));
    }

    @Test
    public void aDeviceWithoutPicturesStillOffersTheCamera() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        AlbumViewActivity album = Robolectric.buildActivity(AlbumViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = album.findViewById(R.id.grid_photo);
        assertEquals("the camera tile alone", 1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(302, shadowOf(album).getResultCode());
    }
}
