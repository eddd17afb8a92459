/*
 * Lets an activity get an image from the gallery or the camera, asking for runtime permission
 * first where needed. showImageSourceChooser leads to pickPhotoFromGallery or takePhoto. Each one
 * either launches its intent at once, or stores the caller's request code in REQUEST_CODE and
 * requests permission under code 4477 or 3355. onRequestPermissionsResult then resumes with the
 * stored code. For the camera, a new file is exposed through a FileProvider URI, kept in
 * mCurrentPhotoPathUri, and handed to the capture app as its output.
 */
package com.selrino.provider.base.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.selrino.provider.R;
import com.selrino.provider.base.contract.BasePresenter;
import com.selrino.provider.base.contract.BaseView;
import com.selrino.provider.utils.ImageHelper;
import com.selrino.provider.utils.LogsUtil;
import com.selrino.provider.utils.PermissionUtil;

import java.io.File;
import java.util.List;

public abstract class ImagesBaseActivityImpl<VB extends ViewBinding, V extends BaseView, T extends BasePresenter<V>> extends
                                                                                                                     BaseActivityImpl<VB, V, T> {
  /**
   * Content URI of the file the camera app is told to write into; it is set just before each
   * capture launch and replaced on the next one.
   */
  public Uri mCurrentPhotoPathUri;
  /**
   * Holds the caller's request code while a permission prompt is open, so the intent can be
   * launched with it afterwards; it holds one code, so a second prompt before the first answer
   * overwrites it.
   */
  public int REQUEST_CODE = 0;

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 3355 and 4477 are the codes requestMediaPermission passes for camera and gallery; any other
    // code is left to the superclass call above.
    switch (requestCode) {
      case 3355:
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          openCameraIntent(REQUEST_CODE); // camera-related task you need to do.
        } else {
          showMessage(getWindow().getDecorView(), getString(R.string.msg_camera_denied), "TOAST");
        }
        break;
      case 4477:
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          openGalleryIntent(REQUEST_CODE);
        } else {
          showMessage(getWindow().getDecorView(), getString(R.string.msg_gallery_denied), "TOAST");
        }
        break;
    }
  }

  public void openCameraIntent(int requestCode) {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // If no app handles image capture, nothing happens: no file is created and no activity is
    // started.
    if (intent.resolveActivity(getPackageManager()) != null) {
      File photoFile = ImageHelper.Companion.createImageFile(ImagesBaseActivityImpl.this);
      if (photoFile != null) {
        // The camera app gets a content URI rather than a file path; the field keeps it so the
        // photo location is known after capture.
        mCurrentPhotoPathUri = FileProvider.getUriForFile(this, "com.selrino.provider.fileprovider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoPathUri);
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Each app that can answer the capture intent gets read and write access to the URI, so it
        // can store the photo there.
        for (ResolveInfo resolveInfo : resInfoList) {
          grantUriPermission(resolveInfo.activityInfo.packageName, mCurrentPhotoPathUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, requestCode);
      }
    }
  }

  public void openGalleryIntent(int requestCode) {
    Intent intent = new Intent(Intent.ACTION_PICK);
    intent.setType("image/*");
    startActivityForResult(intent, requestCode);
  }

  public void pickPhotoFromGallery(int requestCode) {
    // Runtime permissions exist from API 23 on; on older versions the gallery opens without
    // asking.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (PermissionUtil.isGalleryPermissionGranted(ImagesBaseActivityImpl.this)) {
        openGalleryIntent(requestCode);
      } else {
        REQUEST_CODE = requestCode;
        requestMediaPermission(4477);
      }
    } else {
      openGalleryIntent(requestCode);
    }
  }

  public void requestMediaPermission(int permissionType) {
    switch (permissionType) {
      case 3355:
        PermissionUtil.requestCameraPermission(ImagesBaseActivityImpl.this, permissionType);
        break;
      case 4477:
        PermissionUtil.requestGalleryPermission(ImagesBaseActivityImpl.this, permissionType);
        break;
    }
  }

  public void showImageSourceChooser(int galleryRequest, int cameraRequest) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.txt_pick_image_from);
    // The item index follows the array order, so 0 means gallery and 1 means camera.
    builder.setItems(new CharSequence[] { getString(R.string.txt_gallery), getString(R.string.txt_camera) }, (dialog, index) -> {
      switch (index) {
        case 0:
          LogsUtil.printErrorLog("gallery", "gallery selected");
          pickPhotoFromGallery(galleryRequest);
          break;
        case 1:
          LogsUtil.printErrorLog("camera", "camera selected");
          takePhoto(cameraRequest);
          break;
      }
    });
    builder.show();
  }

  public void takePhoto(int requestCode) {
    // Same flow as pickPhotoFromGallery, but it checks camera permission and prompts with code
    // 3355.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (PermissionUtil.isCameraPermissionGranted(ImagesBaseActivityImpl.this)) {
        openCameraIntent(requestCode);
      } else {
        REQUEST_CODE = requestCode;
        requestMediaPermission(3355);
      }
    } else {
      openCameraIntent(requestCode);
    }
  }
}
