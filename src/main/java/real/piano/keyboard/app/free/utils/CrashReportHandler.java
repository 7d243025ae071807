/*
 * Becomes the process-wide handler for uncaught exceptions. For any uncaught throwable it prints
 * the stack trace and then starts a new thread. That thread collects the OS level, app name,
 * version, package, device maker and model, the message and the stack trace. It posts them as a
 * UTF-8 form to a fixed HTTP endpoint, logs the reply body, and then kills the process whether or
 * not the report succeeded.
 */
package real.piano.keyboard.app.free.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import real.piano.keyboard.app.free.R;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler{
    /**
     * Read from the reporting thread to get the app name and package info.
     */
    private Context context;

    public CrashReportHandler(Context ctx) {
        context = ctx;
    }

    public static void attach(Context ctx) {
        // The previous default handler is not kept, so it is no longer called once this runs.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(ctx));
    }

    @Override
    public void uncaughtException(Thread thread, final Throwable throwable)
    {
        throwable.printStackTrace();
        // The report goes out on a new thread because Android rejects network calls on the main
        // thread, and the crashing thread may be the main one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String str = "";
                try {
                    String osType = Integer.toString(Build.VERSION.SDK_INT);

                    String appName = context.getString(R.string.app_name);

                    // Stays "1" when the package lookup throws NameNotFoundException.
                    String appVersion = "1";
                    try {
                        appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {

                    }
                    String packageName = context.getPackageName();

                    String deviceModel = Build.MODEL;
                    String deviceManuf = Build.MANUFACTURER;

                    String url = "http://crash-reports.example:8888/app/stacktrace";
                    HttpClient httpclient = new DefaultHttpClient();
                    HttpPost httppost = new HttpPost(url);
                    Log.d("CrashReportHandler", "try to launch it ->" + str);

                    // The capacity of 2 is only a hint; the list grows to hold all ten pairs added
                    // below.
                    List params = new ArrayList(2);

                    params.add(new BasicNameValuePair("platform", "android"));
                    params.add(new BasicNameValuePair("os", osType));
                    params.add(new BasicNameValuePair("app", appName));
                    params.add(new BasicNameValuePair("app_version", appVersion));
                    params.add(new BasicNameValuePair("package", packageName));
                    params.add(new BasicNameValuePair("device_type", ""));
                    params.add(new BasicNameValuePair("device_manufacture", deviceManuf));
                    params.add(new BasicNameValuePair("device_model", deviceModel));

                    params.add(new BasicNameValuePair("message", throwable.getMessage()));
                    params.add(new BasicNameValuePair("stacktrace", Log.getStackTraceString(throwable)));

                    httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
                    HttpResponse response = httpclient.execute(httppost);
                    // The body is read only on status 200. Any other status leaves str empty, so
                    // the log line below prints nothing after the arrow.
                    if (response.getStatusLine().getStatusCode() == 200) {
                        HttpEntity entity = response.getEntity();
                        byte[] byteArray = EntityUtils.toByteArray(entity);
                        str = new String(byteArray, "UTF-8");
                    }
                }
                catch (Exception e)
                {
                    // A failure anywhere in gathering or sending is logged and swallowed, so the
                    // kill below still runs.
                    Log.e("exception_cleaner", Log.getStackTraceString(e));
                }
                Log.d("CrashReportHandler", "str ->" + str);

                // Runs after the request completes or fails, which ends the process.
                Process.killProcess(Process.myPid());
            }
        }).start();
    }

}
