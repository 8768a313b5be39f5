package app.util.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class SystemUtils {
	public static String imei = "";
	public static String encryptedImei = "";
	public static String macAddress;
	public static String androidId;
	public static String userAgent;

	public static String getLocalIpAddress() {
		try {
			Enumeration<NetworkInterface> localNetworkInterfaces = NetworkInterface.getNetworkInterfaces();
			while (localNetworkInterfaces.hasMoreElements()) {
				Enumeration<InetAddress> localInetAddresses = localNetworkInterfaces.nextElement().getInetAddresses();
				while (localInetAddresses.hasMoreElements()) {
					InetAddress localInetAddress = localInetAddresses.nextElement();
					if (localInetAddress instanceof Inet4Address && !localInetAddress.isLoopbackAddress()) {
						return localInetAddress.getHostAddress();
					}
				}
			}
		} catch (Throwable ignored) {
		}

		return "";
	}

	@SuppressLint({"MissingPermission","HardwareIds"})
	public static String getImei(Context paramContext) {
		if (paramContext != null && TextUtils.isEmpty(imei)) {
			try {
				if (checkPermission(paramContext, "android.permission.READ_PHONE_STATE") == 0) {
					imei = ((TelephonyManager) paramContext.getApplicationContext().getSystemService("phone")).getDeviceId();
				}
			} catch (Exception localException) {
				Logger.e("SystemUtils", "getImei exception:" + localException.toString());
			}
			return orEmpty(imei);
		}
		return imei;
	}

	public static JSONArray getInstalledApps(Context paramContext) {
		JSONArray localJSONArray = new JSONArray();
		if (paramContext != null) {
			try {
				PackageManager localPackageManager = paramContext.getPackageManager();
				Intent localIntent = new Intent("android.intent.action.MAIN", null);
				localIntent.addCategory("android.intent.category.LAUNCHER");
				Iterator localIterator = localPackageManager.queryIntentActivities(localIntent, 32).iterator();
				while (localIterator.hasNext()) {
					ResolveInfo localResolveInfo = (ResolveInfo) localIterator.next();
					if (!TextUtils.isEmpty(localResolveInfo.activityInfo.packageName)) {
						JSONObject localJSONObject = new JSONObject();
						JsonHelper.put(localJSONObject, "pkgName", localResolveInfo.activityInfo.packageName);
						if (localResolveInfo.activityInfo.applicationInfo != null) {
							if (((localResolveInfo.activityInfo.applicationInfo.flags & 1) != 0) || ((0x80 & localResolveInfo.activityInfo.applicationInfo.flags) != 0)) {
								JsonHelper.put(localJSONObject, "systemApp", 1.0D);
							} else {
								JsonHelper.put(localJSONObject, "systemApp", 0.0D);
							}
						}
						JsonHelper.put(localJSONObject, "appVersion",
								localPackageManager.getPackageInfo(localResolveInfo.activityInfo.packageName, 0).versionName);
						localJSONArray.put(localJSONObject);
					}
				}
			} catch (Exception e) {

			}
		}
		return localJSONArray;
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getMacAddress(Context paramContext) {
		if (paramContext != null && TextUtils.isEmpty(macAddress)) {
			try {
				if (checkPermission(paramContext, "android.permission.READ_PHONE_STATE") == 0) {
					WifiInfo localWifiInfo = ((WifiManager) paramContext.getApplicationContext().getSystemService("wifi")).getConnectionInfo();
					if (localWifiInfo != null) {
						macAddress = localWifiInfo.getMacAddress();
					}
				}
				if (TextUtils.isEmpty(macAddress) || macAddress.equals("02:00:00:00:00:00")) {
					Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
					List<NetworkInterface> interfaceList = Collections.list(interfaces);
					for (NetworkInterface nif : interfaceList) {
						if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
						byte[] macAddressB = nif.getHardwareAddress();
						if (macAddressB == null || macAddressB.length == 0) {
							break;
						}
						StringBuilder res1 = new StringBuilder();
						for (byte b : macAddressB) {
							res1.append(String.format("%02X:", b));
						}
						if (res1.length() > 0) {
							res1.deleteCharAt(res1.length() - 1);
						}
						macAddress = res1.toString();
						break;
					}
				}

				if (TextUtils.isEmpty(macAddress) || macAddress.equals("02:00:00:00:00:00")) {
					final String targetInfo = "cat /sys/class/net/wlan0/address ";
					Process pp = Runtime.getRuntime().exec(targetInfo);
					InputStreamReader _mInputReader = new InputStreamReader(pp.getInputStream());
					LineNumberReader _mReader = new LineNumberReader(_mInputReader);
					String macHex = _mReader.readLine();
					_mReader.close();
					pp.destroy();
					macAddress = macHex;
				}

				macAddress = macAddress.toUpperCase(Locale.US);
			} catch (Exception e) {
				Logger.e("SystemUtils", "getMacAddress exception:" + e.toString());
			}
			return orEmpty(macAddress);
		}
		return macAddress;
	}

	public static String getEncryptedImei(Context paramContext) {
		if ((paramContext != null) && (TextUtils.isEmpty(encryptedImei))) {
			encryptedImei = HashUtil.hash(getImei(paramContext));
			return orEmpty(encryptedImei);
		}
		return encryptedImei;
	}

	public static int getDensityDpi(Context paramContext) {
		int i = 0;
		try {
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			((WindowManager) paramContext.getSystemService("window")).getDefaultDisplay().getMetrics(localDisplayMetrics);
			i = localDisplayMetrics.densityDpi;
		} catch (Exception ignored) {
		}
		return i;
	}

	/**
	 * 获取屏幕高度
	 * @param context 访问上下文环境
	 * @return 屏幕高度
	 */
	public static int getScreenHeight(Context context) {
		int i = 0;
		try {
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(localDisplayMetrics);
			i = localDisplayMetrics.heightPixels;
		} catch (Exception ignored) {
		}
		return i;
	}

	/**
	 * 获取屏幕宽度
	 * @param context 访问上下文环境
	 * @return 屏幕宽度
	 */
	public static int getScreenWidth(Context context) {
		int i = 0;
		try {
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(localDisplayMetrics);
			i = localDisplayMetrics.widthPixels;
		} catch (Exception ignored) {
		}
		return i;
	}

	public static String getSystemUserAgent(Context context) {
		if (context != null) {
			if (TextUtils.isEmpty(userAgent)) {
				try {
					userAgent = PrefsHelper.getString(context, "ks_system_ua");
					if (!TextUtils.isEmpty(userAgent)) {
						return userAgent;
					}
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
						userAgent = java.lang.System.getProperty("http.agent");
					} else {
						userAgent = WebSettings.getDefaultUserAgent(context);
					}
					PrefsHelper.putString(context, "ks_system_ua", userAgent);
				} catch (Exception e) {
					Logger.i("SystemUtils", "getSysUa fail");
				}
				return userAgent;
			}
			return userAgent;
		}
		return userAgent;
	}

	@SuppressLint("HardwareIds")
	public static String getAndroidId(Context context) {
		if (context != null && TextUtils.isEmpty(androidId)) {
			try {
				androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
			} catch (Exception e) {
			}
			return orEmpty(androidId);
		}
		return androidId;
	}

	public static int getTimezoneOffset() {
		int i = 0;
		try {
			i = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
		} catch (Exception ignored) {
		}
		return i;
	}

	public static String orEmpty(String str) {
		return TextUtils.isEmpty(str) ? "" : str;
	}

	public static int checkPermission(Context context, String permName) {
		if (context == null) {
			return -1;
		}
		return context.checkPermission(permName, android.os.Process.myPid(), android.os.Process.myUid());
	}

}
