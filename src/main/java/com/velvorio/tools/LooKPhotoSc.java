/*
 * Opens LookPhotoAcitivity with a list of image paths, through a lazily built shared instance.
 */
package com.velvorio.tools;

import android.content.Context;
import android.content.Intent;

import com.velvorio.activity.LookPhotoAcitivity;

import java.util.ArrayList;
import java.util.List;

public class LooKPhotoSc {

    private static  LooKPhotoSc  instans;

    public static LooKPhotoSc getInstance(){
        if (instans == null){
            synchronized (LooKPhotoSc.class){
                if (instans==null){
                    instans = new LooKPhotoSc();
                }
            }

        }
        return  instans;
    }


    public  void LookPhoto(Context context , List<String> pathList){
        if (pathList.size()>0){
            Intent intent =new Intent(context, LookPhotoAcitivity.class);
            // The list is cast to ArrayList, so any other List type throws ClassCastException, and
            // an empty list opens nothing.
            intent.putStringArrayListExtra("pathList",(ArrayList<String>)pathList);
            context.startActivity(intent);
        }
    }
}
