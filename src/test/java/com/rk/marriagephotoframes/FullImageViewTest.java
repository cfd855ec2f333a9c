/*
 * Writes two 4x4 PNGs into the app's picture folder and opens FullImageView at "pos" 1 to test its
 * paging, sharing, wallpaper and delete actions. The last test opens it without writing any
 * pictures, to check the empty case.
 */
package com.rk.marriagephotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FullImageViewTest {
    /**
     * The same folder that SelectedImageActivity saves into, so FullImageView lists these files.
     */
    File folder = new File(Environment.getExternalStorageDirectory(), "Marriage Photo Frames");

    FullImageView openOnTwoPictures() throws Exception {
        folder.mkdirs();
        for (String name : new String[]{"image1.png", "image2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The "pos" extra of 1 should open the pager on the second of the two pictures.
        return Robolectric.buildActivity(FullImageView.class, new Intent().putExtra("pos", 1)).setup().get();
    }

    @Test
    public void pagesFromPosAndSharesOrSetsTheCurrentPicture() throws Exception {
        FullImageView full = openOnTwoPictures();
        ViewPager pager = full.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // imagePaths is read from the activity itself, so the test follows the order FullImageView
        // uses rather than assuming one.
        File current = new File(full.imagePaths.get(1));

        full.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Sharing must use a content Uri from the app's provider, with the authority taken from
        // the provider_name string, not a file path.
        assertEquals("content", uri.getScheme());
        assertEquals(full.getString(R.string.provider_name), uri.getAuthority());
        // The Uri path ends with the current file's name, so the picture on screen is the one
        // shared.
        assertTrue(uri.getPath().endsWith(current.getName()));

        full.findViewById(R.id.set).performClick();
        // The shadow keeps the bitmap passed to the WallpaperManager; a width of 4 shows the saved
        // picture itself was used.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(full)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(4, wallpaper.getWidth());
        assertEquals("Wallpaper Set Successfully!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteReloadsAndTheLastOneClosesTheScreen() throws Exception {
        FullImageView full = openOnTwoPictures();
        File current = new File(full.imagePaths.get(1));

        full.findViewById(R.id.delete).performClick();
        assertFalse(current.exists());
        assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
        // After a delete the adapter is reloaded, leaving 1 page.
        assertEquals(1, ((ViewPager) full.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertFalse(full.isFinishing());

        full.findViewById(R.id.delete).performClick();
        // Deleting the last picture also removes the folder and closes the screen.
        assertFalse(folder.exists());
        assertTrue(full.isFinishing());
    }

    @Test
    public void deleteWithNoPictureSaysSo() {
        FullImageView full = Robolectric.setupActivity(FullImageView.class);
        full.findViewById(R.id.delete).performClick();
        // The message is read from the most recent AlertDialog through its shadow.
        assertEquals("No Image Available!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
