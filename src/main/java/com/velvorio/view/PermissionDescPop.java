package com.velvorio.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.velvorio.R;

/**
 * Shown while the system asks for a permission: tells the user which permission is asked and
 * what for. The type names the case: 1 location (map), 2 storage (album), 3 camera, 4 camera and
 * storage (card and repair photos), 6 camera and storage (house photos), 7 location (route to the
 * house), 8 camera and storage (hand-over photos), 9 phone (calling).
 */
public class PermissionDescPop extends CenterPopupView {

    private final int type;

    /**
     * The type is fixed for the popup's life; build a new popup for another permission.
     */
    public PermissionDescPop(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_permission_desc;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        String title;
        String content;
        // There is no case 5; 5 and any other unlisted value get the generic text.
        switch (type) {
            case 1:
                title = "位置权限使用说明";
                content = "用于获取您的位置，在地图上查找附近的房源。";
                break;
            case 2:
                title = "存储权限使用说明";
                content = "用于从相册中选择图片并上传。";
                break;
            case 3:
                title = "相机权限使用说明";
                content = "用于拍摄照片并上传。";
                break;
            case 4:
                title = "相机和存储权限使用说明";
                content = "用于拍摄或选择证件、维修等图片并上传。";
                break;
            case 6:
                title = "相机和存储权限使用说明";
                content = "用于拍摄或选择房源图片、视频并上传。";
                break;
            case 7:
                title = "位置权限使用说明";
                content = "用于获取您的位置，规划到房源地址的路线。";
                break;
            case 8:
                title = "相机和存储权限使用说明";
                content = "用于拍摄或选择交割物品的图片并上传。";
                break;
            case 9:
                title = "电话权限使用说明";
                content = "用于直接拨打房东或租客的电话。";
                break;
            default:
                title = "权限使用说明";
                content = "用于完成当前操作。";
                break;
        }
        // pop_permission_desc must contain tv_title and tv_content.
        tvTitle.setText(title);
        tvContent.setText(content);
    }
}
