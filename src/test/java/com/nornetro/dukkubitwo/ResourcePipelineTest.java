package com.nornetro.dukkubitwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.views.CheckableImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** aapt's R, the resource package Robolectric loads and the app's theme, seen by a class of the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void appThemeResolvesItsColoursAndAnIncludedViewRunsUnderIt() {
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TypedValue value = new TypedValue();
        assertTrue(themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true));
        assertEquals(ContextCompat.getColor(themed, R.color.colorPrimary), value.data);

        CheckableImageView view = new CheckableImageView(themed);
        view.toggle();
        assertTrue(view.isChecked());
        assertTrue(Arrays.stream(view.getDrawableState()).anyMatch(s -> s == android.R.attr.state_checked));
        view.toggle();
        assertFalse(Arrays.stream(view.getDrawableState()).anyMatch(s -> s == android.R.attr.state_checked));
    }
}
