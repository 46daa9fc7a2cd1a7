/*
 * Saves a Bitmap as a PNG where the device gallery can find it, in three independent ways that
 * share no state. saveBitmap writes a file into the app's external Pictures directory, registers
 * it with MediaStore.Images.Media.insertImage and then broadcasts a media-scan intent.
 * saveBitmapTwo and fileSaveToPublic instead insert a MediaStore image row under Pictures and
 * stream the PNG into the content Uri that the insert returns. Each one reports to the user by
 * toast, and only fileSaveToPublic returns a result.
 */
package com.valneria.base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SaveImageUtils {
    /**
     * 保存图片
     *
     * @param bitmap 要保存的图片
     */
    public static void saveBitmap(Context activity, Bitmap bitmap) {
        String filePath;
        // Prefixing the current epoch milliseconds keeps names distinct between calls, for example
        // 1234567890123code.png; two calls in the same millisecond would reuse one name.
        String filename = System.currentTimeMillis() + "code.png";
        File file;
        //应用专属外部存储中的Pictures目录
        File fileDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        filePath = fileDir.getPath() + "/" + filename;
        file = new File(filePath);
        // Write errors are only printed, and control still goes on to the gallery insert below,
        // whose own catch shows the failure toast if the file cannot be found.
        try {
            //通过创建的文件路径得到一个输出流
            FileOutputStream fos = new FileOutputStream(file);
            //将bitmap以png格式写入指定文件，里面的100指的是压缩质量
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // Flushing and then closing puts the compressed bytes on disk before insertImage reads
            // the file.
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            //将filePath路径下的文件插入到系统相册中
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), filename, null);
            // The success toast appears only when insertImage returns without throwing
            // FileNotFoundException.
            Toast.makeText(activity, "保存成功，请您到 相册/图库 中查看", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        //发送广播通知媒体库扫描该文件
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }


    /**
     * This is an instance method, unlike the other two, so it needs a SaveImageUtils object. Every
     * exception, including one from opening or closing the stream, is printed with no toast.
     */
    public void saveBitmapTwo(Context activity, Bitmap bitmap) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + "code.png");
            //也就是要插入的是png图片 这里要区分jpg,png
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            //保存到Pictures目录
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            //这里是经过上面插入数据行得到的结果也就是图片的路径uri
            if (uri == null || TextUtils.isEmpty(uri.toString())) {
                Toast.makeText(activity, "保存失败！", Toast.LENGTH_SHORT).show();
                return;
            }
            OutputStream out = activity.getContentResolver().openOutputStream(uri);
            // The boolean returned by compress alone chooses which toast is shown after the stream
            // is closed.
            boolean result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            if (result) {
                Toast.makeText(activity, "保存成功！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "保存失败！", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 通过MediaStore将图片保存到公共Pictures目录
     *
     * @param mContext 上下文
     * @param bitmap   要保存的图片
     * @return 处理结果
     */
    public static boolean fileSaveToPublic(Context mContext, Bitmap bitmap) {
        // 文件名称
        String fileName = "photo_" + System.currentTimeMillis() + ".jpg";
        // 限定将文件保存到pictures目录
        String relativePath = Environment.DIRECTORY_PICTURES;
        // 设置文件参数到ContentValues中
        ContentValues values = new ContentValues();
        // 设置文件名
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");//这里要写针对应的格式
        // 设置文件保存的相对路径
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null Uri means no row was created, so the method returns false before any stream is
        // opened.
        if (uri == null) {
            ToastUtil.INSTANCE.showShortInCenter(mContext, "保存失败！");
            return false;
        }
        // out starts as null so that the finally block closes it only when openOutputStream
        // succeeded.
        OutputStream out = null;
        try {
            if (uri != null) {
                out = mContext.getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
        } catch (IOException e) {
            // An I/O failure returns false, and the finally block still closes the stream first.
            e.printStackTrace();
            ToastUtil.INSTANCE.showShortInCenter(mContext, "保存失败！");
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The scan intent carries the content Uri itself rather than a file path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        mContext.sendBroadcast(intent);
        ToastUtil.INSTANCE.showShortInCenter(mContext, "图片保存成功 ");
        return true;
    }
}
