/*
 * Saves bitmaps as JPEG files at the root of external storage, and checks whether that storage is
 * mounted.
 */
package com.xj.jiuze.example.administrator.pet.shot;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*
* 拍照保存: <存储卡>/<name>.jpg
* */
public class FileUtil {
    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void saveBitmap(Bitmap bitmap, String name) {
        // An existing file with the same name is overwritten.
        File file = new File(Environment.getExternalStorageDirectory(), name + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
