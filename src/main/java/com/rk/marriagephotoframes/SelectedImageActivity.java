/*
 * Builds one framed picture: the "pos" extra chooses a frame drawable, a picked gallery photo
 * fills the photo view, and saving draws the whole FrameLayout into a PNG on external storage. The
 * frame's drawable id is also stored in the static FramesActivity.image, so it outlives this
 * screen. The pick button's result comes back through onActivityResult, and the save button runs
 * saveImage, which scans the new file and opens FullImageView on it.
 */
package com.rk.marriagephotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;

public class SelectedImageActivity extends Activity {
    static final int PICK_IMAGE = 1;
    /**
     * Parent of the photo and frame views; saveImage renders exactly what this layout shows.
     */
    FrameLayout canvas;
    ImageView photo;
    ImageView frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected);

        canvas = findViewById(R.id.canvas);
        photo = findViewById(R.id.photo);
        frame = findViewById(R.id.frame);

        // "pos" is the tapped view's id, R.id.frameN: show drawable imagew_N
        int pos = getIntent().getIntExtra("pos", R.id.frame1);
        // For example, the entry name "frame12" leaves "12", so the drawable looked up is
        // imagew_12.
        String n = getResources().getResourceEntryName(pos).substring("frame".length());
        // getIdentifier returns 0 when no drawable has that name.
        FramesActivity.image = getResources().getIdentifier("imagew_" + n, "drawable", getPackageName());
        frame.setImageResource(FramesActivity.image);

        findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                // The picked image returns to onActivityResult under PICK_IMAGE.
                startActivityForResult(pick, PICK_IMAGE);
            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current photo unchanged.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                // The content resolver opens the returned Uri, whether it is a content or a file
                // Uri.
                InputStream in = getContentResolver().openInputStream(data.getData());
                photo.setImageBitmap(BitmapFactory.decodeStream(in));
                in.close();
            } catch (IOException e) {
                Toast.makeText(this, "Photo could not be opened", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void saveImage() {
        // The bitmap matches the layout's current size, so this must run after layout; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the layout and its children, photo and frame as they are on screen, into the
        // bitmap.
        canvas.draw(new Canvas(bitmap));

        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Marriage Photo Frames/");
        // mkdirs returns false when the folder already exists, and that is not treated as an
        // error.
        folder.mkdirs();
        // The millisecond timestamp gives each save its own file name.
        File file = new File(folder, "image" + Calendar.getInstance().getTimeInMillis() + ".png");
        try {
            OutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            Toast.makeText(this, "Saving Image Failed!!", Toast.LENGTH_SHORT).show();
            // Returning here skips the media scan and the viewer.
            return;
        }
        // The scan adds the new file to the media store, so gallery apps can show it.
        MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, null);

        Intent full = new Intent(this, FullImageView.class);
        // The new file's index in the folder listing becomes "pos" for FullImageView; indexOf
        // gives -1 if the listing lacks the file.
        full.putExtra("pos", Arrays.asList(folder.listFiles()).indexOf(file));
        startActivity(full.putExtra("path", file.getAbsolutePath()));
    }
}
