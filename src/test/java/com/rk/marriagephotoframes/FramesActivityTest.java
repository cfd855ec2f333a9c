/*
 * Checks both ways a frame tap reaches SelectedImageActivity: frame1 starts it at once, while
 * frame3 goes through the interstitial. With the stub ad, show() closes the ad at once through its
 * listener, so the activity starts within the same click.
 */
package com.rk.marriagephotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FramesActivityTest {
    @Test
    public void tapOpensTheFrameAtOnceOrThroughTheInterstitial() {
        FramesActivity frames = Robolectric.setupActivity(FramesActivity.class);
        Global global = (Global) frames.getApplication();

        // In both cases, "pos" carries the id of the tapped view.
        frames.findViewById(R.id.frame1).performClick();
        Intent direct = shadowOf(frames).getNextStartedActivity();
        assertEquals(SelectedImageActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals(R.id.frame1, direct.getIntExtra("pos", 0));

        frames.findViewById(R.id.frame3).performClick();
        Intent afterAd = shadowOf(frames).getNextStartedActivity();
        // assertSame shows that the intent Global kept before the ad is the one started after the
        // ad closes.
        assertSame(global.targetIntent, afterAd);
        assertEquals(SelectedImageActivity.class.getName(), afterAd.getComponent().getClassName());
        assertEquals(R.id.frame3, afterAd.getIntExtra("pos", 0));
    }
}
