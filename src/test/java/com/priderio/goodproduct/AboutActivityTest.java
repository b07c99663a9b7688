package com.priderio.goodproduct;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.priderio.goodproduct.acitivity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void opensWithItsTitle() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.title_bar).findViewById(R.id.tv_title_text);
        assertEquals("关于我们", title.getText().toString());
    }
}
