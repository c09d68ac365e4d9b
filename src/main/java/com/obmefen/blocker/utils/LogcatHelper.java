/*
 * Helpers for a text log in the public Downloads folder: savePublicly appends a line to a file
 * there, and sendLogcatMail starts a send intent that attaches a file from that folder. The other
 * methods check storage state and the write permission.
 */
package com.obmefen.blocker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import androidx.core.app.ActivityCompat;

public class LogcatHelper {
   public static String filepath = "BlockPStorage";
   public static String filename = "logcat.txt";
   public static String myData = "";
   public static File myExternalFile;
   private int EXTERNAL_STORAGE_PERMISSION_CODE = 23;

   public static void sendLogcatMail(Context context) {
      try {
         // Any failure, including having no app that handles the send intent, is printed and
         // ignored.
         String public_d = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
         File file = new File(public_d + File.separator + "logcat.txt");
         Uri path = Uri.parse(file.toString());
         Intent emailIntent = new Intent("android.intent.action.SEND");
         emailIntent.setType("text/plain");
         emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
         emailIntent.putExtra("android.intent.extra.SUBJECT", "Subject");
         emailIntent.putExtra("android.intent.extra.TEXT", "Text to be displayed as the content");
         emailIntent.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + path));
         context.startActivity(emailIntent);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static boolean isExternalStorageAvailable() {
      // True only when storage is mounted read-write; read-only media report "mounted_ro", which
      // the method below tests.
      return "mounted".equals(Environment.getExternalStorageState());
   }

   public static boolean isExternalStorageReadOnly() {
      return "mounted_ro".equals(Environment.getExternalStorageState());
   }

   public static void writeTextData(File file, String data) {
      try {
         // Append mode keeps earlier lines; each call adds the data and one line separator, and
         // creates the file if it is missing.
         boolean append = true;
         BufferedWriter out = new BufferedWriter(new FileWriter(file, append));
         try {
            out.append(data);
            out.newLine();
         } finally {
            out.close();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static boolean isStoragePermissionGranted(Activity activity) {
      // When permission is not granted, the request starts and false is returned at once; the
      // answer arrives later through the activity's permission result callback with request code
      // 1001.
      if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
         return true;
      } else {
         int requestCode = 1001;
         ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
         return false;
      }
   }

   public static void savePublicly(String data) {
      File public_d = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      // Each call appends one line to blockplog.txt through writeTextData.
      File file = new File(public_d, "blockplog.txt");
      writeTextData(file, data);
   }
}
