/*
 * Launches pickers for choosing or shooting photos and videos, with each static method fixing one
 * preset. The overloads that take only ints start ImageSelector from an Activity or Fragment and
 * tie the outcome to the given requestCode, so the caller must pick up the result under that code
 * in its own result handling. The overloads that take a LocalMedia list or an
 * OnResultCallbackListener build a PictureSelector chain and deliver the chosen LocalMedia items
 * to that listener instead. Most PictureSelector chains share the same gallery, compression and
 * crop settings and differ only in media type, preview flags, preselected items and time limits.
 */
package com.velvorio.tools;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

public class ImageSelectUtils {

    /**
     * Single pick from a gallery that also offers a camera entry and preview. Only one item can
     * come back under requestCode.
     */
    public static void selectOneImage(Activity activity, int requestCode) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片，默认为true(可选)
                .start(activity, requestCode);
    }

    /**
     * The Fragment overloads of the ImageSelector helpers each mirror the Activity one above them
     * option for option; the only change is that the request is started from the fragment instead
     * of an activity.
     */
    public static void selectOneImage(Fragment fragment, int requestCode) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片，默认为true(可选)
                .start(fragment, requestCode);
    }

    /**
     * Multiple pick capped at maxNum. For example, maxNum 9 allows up to nine images, and the
     * caller chooses the cap per call.
     */
    public static void selectImages(Activity activity, int maxNum, int requestCode) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(maxNum) // 图片的最大选择数量，小于等于0时，不限数量。
                .canPreview(true) //是否可以预览图片，默认为true(可选)
                .start(activity, requestCode);
    }

    public static void selectImages(Fragment fragment, int maxNum, int requestCode) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(maxNum) // 图片的最大选择数量，小于等于0时，不限数量。
                .canPreview(true) //是否可以预览图片，默认为true(可选)
                .start(fragment, requestCode);
    }

    /**
     * This is the selectImages chain with the cap fixed at 0, so the number of images the user may
     * choose is not limited.
     */
    public static void selectNoLimit(Activity activity, int requestCode) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(0) // 图片的最大选择数量，小于等于0时，不限数量。
                .canPreview(true) //是否可以预览图片，默认为true(可选)
                .start(activity, requestCode);
    }

    public static void selectNoLimit(Fragment fragment, int requestCode) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(0) // 图片的最大选择数量，小于等于0时，不限数量。
                .canPreview(true) //是否可以预览图片，默认为true(可选)
                .start(fragment, requestCode);
    }

    /**
     * Single pick followed by a crop step. Ratio 1.f holds the crop box square, so a wide 1200x800
     * photo still yields a square cut.
     */
    public static void selectOneWithCrop(Activity activity, int requestCode) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setCrop(true)  // 设置是否使用图片剪切功能。
                .setCropRatio(1.f)  // 设置剪切时的宽高比，默认为1:1
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片，默认为true(可选)
                .start(activity, requestCode);
    }

    public static void selectOneWithCrop(Fragment fragment, int requestCode) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setCrop(true)  // 设置是否使用图片剪切功能。
                .setCropRatio(1.f)  // 设置剪切时的宽高比，默认为1:1
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片，默认为true(可选)
                .start(fragment, requestCode);
    }

    /**
     * Opens the camera directly with no gallery step. useCamera, setSingle and canPreview are not
     * set here, so the builder's defaults apply for them.
     */
    public static void takePhoto(Activity activity, int requestCode) {
        ImageSelector.builder()
                .onlyTakePhoto(true)  //启动直接拍照
                .start(activity, requestCode);
    }

    public static void takePhoto(Fragment fragment, int requestCode) {
        ImageSelector.builder()
                .onlyTakePhoto(true)  //启动直接拍照
                .start(fragment, requestCode);
    }

    /**
     * This is takePhoto with the same square crop step as selectOneWithCrop added.
     */
    public static void takePhotoWhthCrop(Activity activity, int requestCode) {
        ImageSelector.builder()
                .setCrop(true)  // 设置是否使用图片剪切功能。
                .setCropRatio(1.f)  // 设置剪切时的宽高比，默认为1:1
                .onlyTakePhoto(true)  //启动直接拍照
                .start(activity, requestCode);
    }

    public static void takePhotoWhthCrop(Fragment fragment, int requestCode) {
        ImageSelector.builder()
                .setCrop(true)  // 设置是否使用图片剪切功能。
                .setCropRatio(1.f)  // 设置剪切时的宽高比，默认为1:1
                .onlyTakePhoto(true)  //启动直接拍照
                .start(fragment, requestCode);
    }

    /**
     * 选择视频
     *
     * @param activity
     */
    public static void selectVideos(Activity activity, int maxNun, OnResultCallbackListener<LocalMedia> listener) {
        // Video gallery in multiple mode. maxNun feeds both maxSelectNum and maxVideoSelectNum, so
        // maxNun 3 lets the user pick up to three videos. Unlike the overloads that take
        // selectionData, this one starts with nothing preselected and keeps image and video
        // preview on. The video width/height flag is the negation of
        // SdkVersionUtils.checkedAndroid_Q(): when that returns true, false is passed, and when it
        // returns false, true is passed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎/*glide*/
                .isWithVideoImage(false)// 视频Glide加载占位图, 请实现 PictureSelectionListener时生效 可参考PictureCustomCameraEx3Activity
                .maxSelectNum(maxNun)// 最大图片选择数量
                .maxVideoSelectNum(maxNun) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为true
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 指定横竖屏
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//压缩 true or false(同步/异步) 默认内部会自动判断如果是Android Q版本以下则异步压缩，以上则同步压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(listener);
    }

    /**
     * 选择视频
     *
     * @param activity
     */
    public static void selectVideos(Activity activity, int maxNun, List<LocalMedia> selectionData, OnResultCallbackListener<LocalMedia> listener) {
        // This is the same video gallery as the overload above, except that selectionData is
        // passed through as the current selection and both image and video preview are turned off.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎/*glide*/
                .isWithVideoImage(false)// 视频Glide加载占位图, 请实现 PictureSelectionListener时生效 可参考PictureCustomCameraEx3Activity
                .maxSelectNum(maxNun)// 最大图片选择数量
                .maxVideoSelectNum(maxNun) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为true
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 指定横竖屏
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(false)// 是否可预览图片
                .isPreviewVideo(false)// 是否可预览视频
                .isEnablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//压缩 true or false(同步/异步) 默认内部会自动判断如果是Android Q版本以下则异步压缩，以上则同步压缩
                .selectionData(selectionData)// 是否传入已选图片
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(listener);
    }

    /**
     * 选择视频
     *
     * @param activity
     */
    public static void selectVideos(Activity activity, int maxNun, List<LocalMedia> selectionData, int videoMaxSecond, OnResultCallbackListener<LocalMedia> listener) {
        // This is the previous overload plus videoMaxSecond, a duration limit given in seconds;
        // for example, 15 sets a fifteen-second limit. All other settings match the selectionData
        // overload above.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎/*glide*/
                .isWithVideoImage(false)// 视频Glide加载占位图, 请实现 PictureSelectionListener时生效 可参考PictureCustomCameraEx3Activity
                .maxSelectNum(maxNun)// 最大图片选择数量
                .maxVideoSelectNum(maxNun) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为true
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 指定横竖屏
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(false)// 是否可预览图片
                .isPreviewVideo(false)// 是否可预览视频
                .isEnablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//压缩 true or false(同步/异步) 默认内部会自动判断如果是Android Q版本以下则异步压缩，以上则同步压缩
                .selectionData(selectionData)// 是否传入已选图片
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .videoMaxSecond(videoMaxSecond)
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(listener);
    }

    /**
     * 选择相册 不可裁剪
     *
     * @param activity
     */
    public static void selectImages(Activity activity, int maxNun, List<LocalMedia> selectionData, OnResultCallbackListener<LocalMedia> listener) {
        // Image-only gallery (PictureMimeType.ofImage) with no crop step. maxSelectNum alone caps
        // the count because no video limit applies, and selectionData is passed through as the
        // current selection. Previews are off, as in the video overloads that take selectionData.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎/*glide*/
                .isWithVideoImage(false)// 视频Glide加载占位图, 请实现 PictureSelectionListener时生效 可参考PictureCustomCameraEx3Activity
                .maxSelectNum(maxNun)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为true
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 指定横竖屏
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(false)// 是否可预览图片
                .isPreviewVideo(false)// 是否可预览视频
                .isEnablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//压缩 true or false(同步/异步)
                .selectionData(selectionData)// 是否传入已选图片
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(listener);
    }

    /**
     * 选择相册 可裁剪
     *
     * @param activity
     */
    public static void selectImages2(Activity activity, int maxNun, List<LocalMedia> selectionData, OnResultCallbackListener<LocalMedia> listener) {
        // Differs from selectImages above only by isEnableCrop(true) and compressQuality(80), so
        // each chosen image goes through the crop screen and compressed output uses quality 80 on
        // the 0 to 100 scale.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎/*glide*/
                .isWithVideoImage(false)// 视频Glide加载占位图, 请实现 PictureSelectionListener时生效 可参考PictureCustomCameraEx3Activity
                .maxSelectNum(maxNun)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为true
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 指定横竖屏
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(false)// 是否可预览图片
                .isPreviewVideo(false)// 是否可预览视频
                .isEnablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(false)//压缩 true or false(同步/异步)
                .selectionData(selectionData)// 是否传入已选图片
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(listener);
    }

    /**
     * 拍摄图片
     *
     * @param activity
     * @param listener
     */
    public static void takeImage(Activity activity, List<LocalMedia> selectionData, OnResultCallbackListener<LocalMedia> listener) {
        // Opens the camera for a photo rather than a gallery. The engine is registered through
        // loadImageEngine, not the imageEngine used by the gallery chains. The same compression
        // and cut-quality values are applied, and selectionData is passed along with the request.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//压缩 true or false(同步/异步)
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionData(selectionData)// 是否传入已选图片
                .forResult(listener);
    }

    /**
     * 拍摄视频
     *
     * @param activity
     * @param listener
     */
    public static void takeVideo(Activity activity, List<LocalMedia> selectionData, int videoSecond, OnResultCallbackListener<LocalMedia> listener) {
        // Camera in video mode. recordVideoSecond caps recording length in seconds; for example,
        // 30 sets half a minute. Compression and cut-quality values mirror takeImage.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .recordVideoSecond(videoSecond)
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//压缩 true or false(同步/异步)
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionData(selectionData)
                .forResult(listener);
    }

    /**
     * 选择视频
     *
     * @param fragment
     */
    public static void selectVideos(Fragment fragment, int maxNun, OnResultCallbackListener listener) {
        // Fragment twin of the first selectVideos, with the same settings: preview on and no
        // preselection. The listener is a raw OnResultCallbackListener, so its callback receives
        // an unchecked raw List rather than a List<LocalMedia>.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎/*glide*/
                .isWithVideoImage(false)// 视频Glide加载占位图, 请实现 PictureSelectionListener时生效 可参考PictureCustomCameraEx3Activity
                .maxSelectNum(maxNun)// 最大图片选择数量
                .maxVideoSelectNum(maxNun) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为true
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 指定横竖屏
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//压缩 true or false(同步/异步)
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(listener);
    }
}
