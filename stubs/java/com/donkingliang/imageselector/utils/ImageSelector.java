// Stand-in for ImageSelector (com.github.donkingliang:ImageSelector): the builder the app calls.
// start() hands the choice to the system: the camera (ACTION_IMAGE_CAPTURE) for onlyTakePhoto,
// else the system image picker (ACTION_GET_CONTENT, image/*, several when not single); the result
// comes back to onActivityResult with the request code. Crop and preview settings are kept only.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * The library opens its own in-app gallery, which enforces the selection limit, can crop and
 * preview, and returns file paths in its result extra. This stub instead starts a system activity,
 * so the result holds what that activity returns. Here maxSelectCount only switches multiple
 * choice on or off, and useCamera has no effect.
 */
public class ImageSelector {
    private ImageSelector() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean useCamera = true;
        private boolean single;
        private boolean canPreview = true;
        private int maxSelectCount;
        private boolean crop;
        private float cropRatio = 1f;
        private boolean onlyTakePhoto;

        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /** 0 or less: no limit. */
        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder setCropRatio(float cropRatio) {
            this.cropRatio = cropRatio;
            return this;
        }

        public Builder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        private Intent intent() {
            if (onlyTakePhoto) return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single && maxSelectCount != 1);
            return intent;
        }

        public void start(Activity activity, int requestCode) {
            try {
                activity.startActivityForResult(intent(), requestCode);
            } catch (ActivityNotFoundException e) {
                Log.w("ImageSelector", "no activity picks images", e);
            }
        }

        public void start(Fragment fragment, int requestCode) {
            try {
                fragment.startActivityForResult(intent(), requestCode);
            } catch (ActivityNotFoundException e) {
                Log.w("ImageSelector", "no activity picks images", e);
            }
        }
    }
}
