package com.nornetro.dukkubitwo.etc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.dukkubitwo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NornetroToastTest {

    @Test
    public void toastShowsItsMessageWhenMadeAndTheTopFormSitsAtTheTop() {
        new NornetroToast(RuntimeEnvironment.getApplication(), "로그인 후 이용하실 수 있습니다.", Toast.LENGTH_SHORT);
        Toast shown = ShadowToast.getLatestToast();
        assertEquals("로그인 후 이용하실 수 있습니다.", ((TextView) shown.getView().findViewById(R.id.toast_message)).getText().toString());

        new NornetroToast(RuntimeEnvironment.getApplication(), "비밀번호를 입력해주세요.", 1, true);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ShadowToast.getLatestToast().getGravity());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
