/*
 * Lists every file in the "Marriage Photo Frames" folder on external storage and pages through
 * them full screen in a ViewPager, starting at the "pos" extra. Three buttons act on the current
 * page: share sends the file through a FileProvider URI, delete removes it and rebuilds the list
 * and adapter, and set applies the decoded file as the wallpaper. Each action maps
 * viewPager.getCurrentItem() to a path in imagePaths, so that list and the adapter's list must
 * hold the same order. When an action throws, message() shows a dialog and closes the activity.
 */
package com.rk.marriagephotoframes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

public class FullImageView extends Activity {
    ViewPager viewPager;
    ArrayList<String> imagePaths;
    InterstitialAd mInterstitialAd;
    private InterstitialAd interstitial;
    ImageView share;
    ImageView delete;
    ImageView set;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_full);
        viewPager = findViewById(R.id.viewpager);

        imagePaths = new ArrayList<>();

        // File.listFiles gives no ordering guarantee, so page indexes follow whatever order the
        // file system returns. A missing folder leaves the list empty and the pager blank.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Marriage Photo Frames/";
        File folder = new File(path);
        if (folder.isDirectory()) {
            File[] listOfFiles = folder.listFiles();
            for (int j = 0; j < listOfFiles.length; j++) {
                imagePaths.add(listOfFiles[j].getAbsolutePath());
            }
        }
        viewPager.setAdapter(new SlidingImage_Adapter(FullImageView.this, imagePaths));
        // pos defaults to 0 when the extra is absent, and it is used as an index into imagePaths.
        int pos = getIntent().getIntExtra("pos", 0);
        viewPager.setCurrentItem(pos);


        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete);
        set = findViewById(R.id.set);



        BitmapFactory.decodeFile(getIntent().getStringExtra("path"));

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                File imageFileToShare = new File(imagePaths.get(viewPager.getCurrentItem()));
                // The authority comes from R.string.provider_name and must match a FileProvider
                // declared for this app, or getUriForFile fails.
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), getString(R.string.provider_name), imageFileToShare);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share image using"));
            }

        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    File file = new File(imagePaths.get(viewPager.getCurrentItem()));
                    file.delete();
                    // Broadcasting a scan for the deleted path lets the media store drop its entry
                    // for the file.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Toast.makeText(getApplicationContext(), "Image Deleted", Toast.LENGTH_SHORT).show();
                    // A new list and a new adapter are built because the old adapter keeps the
                    // list it was created with. setAdapter also returns the pager to page 0.
                    imagePaths = new ArrayList<>();
                    imagePaths.clear();
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Marriage Photo Frames/";
                    File folder = new File(path);
                    if (folder.isDirectory()) {
                        File[] listOfFiles = folder.listFiles();
                        for (int j = 0; j < listOfFiles.length; j++) {
                            imagePaths.add(listOfFiles[j].getAbsolutePath());
                        }
                        // Deleting the last image removes the now empty folder and closes the
                        // screen. If the list is already empty, imagePaths.get(0) above throws
                        // IndexOutOfBoundsException, and the catch shows message() instead.
                        if(listOfFiles.length==0) {
                            folder.delete();
                            finish();
                        }
                    }
                    viewPager.setAdapter(new SlidingImage_Adapter(FullImageView.this, imagePaths));
                } catch (Exception e) {

                    message();
                }
            }


        });
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    WallpaperManager mg = WallpaperManager.getInstance(getApplicationContext());
                    try {
                        // An IOException from setBitmap shows a failure toast and keeps the screen
                        // open. Any other exception, such as an index error on an empty list, goes
                        // to message() and closes the screen.
                        Bitmap b = BitmapFactory.decodeFile(imagePaths.get(viewPager.getCurrentItem()));
                        mg.setBitmap(b);
                        Toast.makeText(FullImageView.this, "Wallpaper Set Successfully!!", Toast.LENGTH_SHORT).show();
                    }catch (IOException e)
                    {
                        Toast.makeText(FullImageView.this, "Setting WallPaper Failed!!", Toast.LENGTH_SHORT).show();

                    }
                }catch (Exception e)
                {
                    message();
                }
            }
        });
    }

    private File captureImage() {
        Calendar c = Calendar.getInstance();
        File root = Environment.getExternalStorageDirectory();
        File mediaStorageDir = new File(root.getAbsolutePath() + "/Marriage Photo Frames/");
        mediaStorageDir.mkdirs();
        // The name is built from the current time in milliseconds, so a time of 1234 gives
        // image1234.png.
        String fname = "image" + c.getTimeInMillis() + ".png";
        File file = new File(mediaStorageDir, fname);
        MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
        try {
            OutputStream fOut = new FileOutputStream(file);
            Bitmap bitmap = BitmapFactory.decodeFile(file.toString());
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Pager adapter over a list of file paths. Each page inflates R.layout.custom and shows the
     * decoded file, and the page count is the list size.
     */
    public class SlidingImage_Adapter extends PagerAdapter {
        private ArrayList<String> IMAGES;
        private LayoutInflater inflater;
        private Context context;

        public SlidingImage_Adapter(Context context, ArrayList<String> IMAGES) {
            this.context = context;
            this.IMAGES = IMAGES;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return IMAGES.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // attachToRoot is false because the page is added to the container by hand below. The
            // inflated root is returned as the key that isViewFromObject and destroyItem work
            // with.
            View imageLayout = inflater.inflate(R.layout.custom, view, false);
            ImageView imageView = imageLayout.findViewById(R.id.image);

            // Each page the pager creates decodes its whole file at full resolution.
            imageView.setImageBitmap(BitmapFactory.decodeFile(IMAGES.get(position)));
            view.addView(imageLayout, 0);

            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the page view itself as its key.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Returning null means the pager saves no adapter state, so restoreState has nothing to
         * read.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Shows a one-button "No Image Available!" dialog. OK dismisses it and finishes the activity,
     * so the user returns to the previous screen.
     */
    public void message() {
        new AlertDialog.Builder(this)
                .setMessage("No Image Available!")

                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }
}
