/*
 * Lets the user draw on an image passed in by path and hands the edited result back to the caller.
 * onCreate loads the picture named by the "path" extra into a PhotoEditorView and attaches a
 * PhotoEditor. PropertirsBSFragment reports brush colour, opacity and size back through the
 * Properties callbacks. Toolbar clicks undo, open the brush sheet, pick another source image,
 * save, or close. Saving needs write-storage permission and writes a PNG into the app's pictures
 * folder. On success the activity finishes with RESULT_OK and the saved path in the "path" extra.
 */
package com.dravovia.notify.ui.conversation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravovia.common.base.BaseActivity;
import com.dravovia.notify.R;
import com.dravovia.notify.util.BitmapUtil;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;
import java.io.IOException;

/**
 * Acts as the editor's event listener, the toolbar click handler and the receiver of brush
 * settings from PropertirsBSFragment.
 */
public class EditImageActivity extends BaseActivity implements OnPhotoEditorListener, View.OnClickListener, PropertirsBSFragment.Properties {

    private PhotoEditor mPhotoEditor;
    private PhotoEditorView mPhotoEditorView;
    private PropertirsBSFragment mPropertiesBSFragment;
    /**
     * Filled from the launching intent in initViews.
     */
    private String imgPath = "";

    /**
     * onActivityResult tells results apart by CAMERA_REQUEST and PICK_REQUEST.
     */
    private static final int CAMERA_REQUEST = 52;
    private static final int PICK_REQUEST = 53;
    /**
     * requestPermission sends this code with every request, whichever permission is asked for.
     */
    public static final int READ_WRITE_STORAGE = 54;

    public EditImageActivity() {
        Log.i("EditImageActivity", "editImageActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        // initViews must run first because it finds mPhotoEditorView, which the PhotoEditor
        // builder below needs.
        initViews();
        mPropertiesBSFragment = new PropertirsBSFragment();
        mPropertiesBSFragment.setPropertiesChangeListener(this);
        // setPinchTextScalable(true) lets added text be resized with a pinch gesture.
        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true)
                .build();
        mPhotoEditor.setOnPhotoEditorListener(this);
    }

    private void initViews() {
        // The caller supplies the image file path under the "path" key; saveImage returns the
        // saved path under the same key.
        imgPath = getIntent().getStringExtra("path");
        Bitmap bitmap = BitmapUtil.getBitmapWithPath(imgPath);
        mPhotoEditorView = findViewById(R.id.photoEditorView);
        findViewById(R.id.imgUndo).setOnClickListener(this);
        findViewById(R.id.imgEdit).setOnClickListener(this);
        findViewById(R.id.imgCamera).setOnClickListener(this);
        findViewById(R.id.imgSend).setOnClickListener(this);
        findViewById(R.id.imgClose).setOnClickListener(this);
        // The decoded bitmap becomes the source layer that the drawing sits on.
        mPhotoEditorView.getSource().setImageBitmap(bitmap);
    }

    /**
     * The editor callbacks below only log and change no state.
     */
    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {
        Log.i("EditImageActivity", "EditImageActivity");

    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.i("EditImageActivity", "EditImageActivity");

    }

    @Override
    public void onTouchSourceImage(MotionEvent event) {
        Log.i("EditImageActivity", "EditImageActivity");

    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.i("EditImageActivity", "EditImageActivity");

    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.i("EditImageActivity", "EditImageActivity");

    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        Log.i("EditImageActivity", "EditImageActivity");

    }

    /**
     * These three apply values chosen in PropertirsBSFragment to the brush, affecting strokes
     * drawn after the change.
     */
    @Override
    public void onColorChanged(int colorCode) {
        mPhotoEditor.setBrushColor(colorCode);

    }

    @Override
    public void onOpacityChanged(int opacity) {
        mPhotoEditor.setOpacity(opacity);
    }

    @Override
    public void onBrushSizeChanged(int brushSize) {
        mPhotoEditor.setBrushSize(brushSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgUndo:
                mPhotoEditor.undo();
                break;
            case R.id.imgEdit:
                // Drawing mode is switched on before the settings sheet appears, so strokes work
                // as soon as the sheet is dismissed.
                mPhotoEditor.setBrushDrawingMode(true);
                mPropertiesBSFragment.show(getSupportFragmentManager(), mPropertiesBSFragment.getTag());
                break;
            case R.id.imgCamera:
                // The imgCamera button opens a chooser for any image type and tags the result with
                // PICK_REQUEST.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_REQUEST);
                break;
            case R.id.imgSend:
                saveImage();
                break;
            case R.id.imgClose:
                finish();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result other than RESULT_OK is ignored, leaving the current image and drawings as
        // they were.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case CAMERA_REQUEST:
                    // clearAllViews removes strokes and added views before the new picture is
                    // shown, so edits do not carry over; this branch reads the bitmap from the
                    // "data" extra.
                    mPhotoEditor.clearAllViews();
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    mPhotoEditorView.getSource().setImageBitmap(photo);
                    break;
                case PICK_REQUEST:
                    try {
                        Uri uri = data.getData();
                        // Decodes the picked content URI. Both an IOException and a null bitmap
                        // show the chat_file_not_exist toast and keep the current image.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        if (bitmap != null) {
                            // Edits are cleared only after a bitmap has been decoded, so a failed
                            // pick keeps the existing drawing.
                            mPhotoEditor.clearAllViews();
                            mPhotoEditorView.getSource().setImageBitmap(bitmap);
                        } else {
                            Toast.makeText(this, R.string.chat_file_not_exist, Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        Log.e("ParseException", e.toString());
                        Toast.makeText(this, R.string.chat_file_not_exist, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
    }

    /**
     * request permission
     */

    public boolean requestPermission(String permission) {
        // Returns true only when the permission is already granted. Otherwise it starts the system
        // request and returns false at once, because the user's answer arrives later through the
        // activity's permission-result callback. For saveImage, a tap made without permission
        // therefore saves nothing.
        boolean isGranted = ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
        if (!isGranted) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    READ_WRITE_STORAGE);
        }
        return isGranted;
    }


    private void saveImage() {
        if (requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The name is the current time in milliseconds plus ".png", so saves made in different
            // milliseconds get different files.
            final File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    + File.separator + ""
                    + System.currentTimeMillis() + ".png");
            try {
                // The createNewFile result is only logged: false, meaning the file already exists,
                // does not stop saveAsFile from writing to that path.
                boolean isCreated = file.createNewFile();

                if (isCreated) {
                    Log.i("creat", "success");
                } else {
                    Log.i("creat", "failed");
                }

                // setClearViewsEnabled(true) clears the added views after saving, and
                // setTransparencyEnabled(true) keeps transparent areas in the output.
                SaveSettings saveSettings = new SaveSettings.Builder()
                        .setClearViewsEnabled(true)
                        .setTransparencyEnabled(true)
                        .build();
                // Saving finishes asynchronously; the activity is finished only from onSuccess.
                mPhotoEditor.saveAsFile(file.getAbsolutePath(), saveSettings, new PhotoEditor.OnSaveListener() {
                    @Override
                    public void onSuccess(@NonNull String imagePath) {
                        // Shows the saved file, then returns its path with RESULT_OK and closes.
                        mPhotoEditorView.getSource().setImageURI(Uri.fromFile(new File(imagePath)));
                        Intent intent = new Intent();
                        intent.putExtra("path", imagePath);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        Log.i("EditImageActivity", "EditImageActivity");
                    }

                });
            } catch (IOException e) {
                // An IOException from createNewFile is logged and saveAsFile is never reached.
                Log.e("IOException", e.toString());
            }

        }

    }
}
