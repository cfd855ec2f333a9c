/*
 * Follows one full pass through SelectedImageActivity: a solid blue 8x8 photo is written to
 * storage, the screen opens for frame7, the pick result hands back that file, and save writes the
 * framed picture. The test then checks where the file went, the "pos" given to FullImageView and
 * two pixels of the saved image.
 */
package com.rk.marriagephotoframes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SelectedImageActivityTest {
    @Test
    public void pickedPhotoIsSavedInTheFrameAndShown() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        Bitmap blue = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // A solid color makes the photo's pixels easy to tell from the frame's.
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent().putExtra("pos", R.id.frame7);
        SelectedImageActivity selected = Robolectric.buildActivity(SelectedImageActivity.class, start).setup().get();
        // The entry name frame7 leaves "7", so FramesActivity.image must be imagew_7.
        assertEquals(R.drawable.imagew_7, FramesActivity.image);

        selected.findViewById(R.id.pick).performClick();
        Intent pick = shadowOf(selected).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Delivers RESULT_OK with a file Uri to onActivityResult, just as a gallery would.
        shadowOf(selected).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Runs pending main-thread work so the new bitmap is in place before save draws the
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        selected.findViewById(R.id.save).performClick();

        Intent full = shadowOf(selected).getNextStartedActivity();
        assertEquals(FullImageView.class.getName(), full.getComponent().getClassName());
        File saved = new File(full.getStringExtra("path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Marriage Photo Frames"), saved.getParentFile());
        // Indexing the folder listing by "pos" must give back the saved file.
        assertEquals(saved, saved.getParentFile().listFiles()[full.getIntExtra("pos", -1)]);
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        int border = BitmapFactory.decodeResource(selected.getResources(), R.drawable.imagew_7).getPixel(0, 0);
        // Near the corner the frame covers the photo, so the saved pixel at (1, 1) must equal the
        // frame drawable's corner color.
        assertEquals(border, picture.getPixel(1, 1));
        // At the center the blue photo shows through the frame.
        assertEquals(Color.BLUE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }
}
