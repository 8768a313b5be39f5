package app.util.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
	public static String getImei(Context context) {
		if (context != null && TextUtils.isEmpty(imei)) {
			try {
				if (checkPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
					imei = ((TelephonyManager) context.getApplicationContext().getSystemService("phone")).getDeviceId();
				}
			} catch (Exception e) {
				Logger.e("SystemUtils", "getImei exception:" + e.toString());
			}
			return orEmpty(imei);
		}
		return imei;
	}

	public static JSONArray getInstalledApps(Context context) {
		JSONArray localJSONArray = new JSONArray();
		if (context != null) {
			try {
				PackageManager localPackageManager = context.getPackageManager();
				Intent localIntent = new Intent("android.intent.action.MAIN", null);
				localIntent.addCategory("android.intent.category.LAUNCHER");
				for (ResolveInfo localResolveInfo : localPackageManager.queryIntentActivities(localIntent, PackageManager.GET_INTENT_FILTERS)) {
					if (!TextUtils.isEmpty(localResolveInfo.activityInfo.packageName)) {
						JSONObject localJSONObject = new JSONObject();
						JsonHelper.put(localJSONObject, "pkgName", localResolveInfo.activityInfo.packageName);
						if (localResolveInfo.activityInfo.applicationInfo != null) {
							if (((localResolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) || ((ApplicationInfo.FLAG_UPDATED_SYSTEM_APP & localResolveInfo.activityInfo.applicationInfo.flags) != 0)) {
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
	public static String getMacAddress(Context context) {
		if (context != null && TextUtils.isEmpty(macAddress)) {
			try {
				if (checkPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
					WifiInfo localWifiInfo = ((WifiManager) context.getApplicationContext().getSystemService("wifi")).getConnectionInfo();
					if (localWifiInfo != null) {
						macAddress = localWifiInfo.getMacAddress();
					}
				}
				if (TextUtils.isEmpty(macAddress) || macAddress.equals("02:00:00:00:00:00")) {
					Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
					List<NetworkInterface> interfaceList = Collections.list(interfaces);
					for (NetworkInterface nif : interfaceList) {
						if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
						byte[] hardwareAddress = nif.getHardwareAddress();
						if (hardwareAddress == null || hardwareAddress.length == 0) {
							break;
						}
						StringBuilder mac = new StringBuilder();
						for (byte b : hardwareAddress) {
							mac.append(String.format("%02X:", b));
						}
						if (mac.length() > 0) {
							mac.deleteCharAt(mac.length() - 1);
						}
						macAddress = mac.toString();
						break;
					}
				}

				if (TextUtils.isEmpty(macAddress) || macAddress.equals("02:00:00:00:00:00")) {
					final String command = "cat /sys/class/net/wlan0/address ";
					Process process = Runtime.getRuntime().exec(command);
					InputStreamReader inputReader = new InputStreamReader(process.getInputStream());
					LineNumberReader reader = new LineNumberReader(inputReader);
					String macHex = reader.readLine();
					reader.close();
					process.destroy();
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

	public static String getEncryptedImei(Context context) {
		if ((context != null) && (TextUtils.isEmpty(encryptedImei))) {
			encryptedImei = HashUtil.hash(getImei(context));
			return orEmpty(encryptedImei);
		}
		return encryptedImei;
	}

	public static int getDensityDpi(Context context) {
		int densityDpi = 0;
		try {
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(localDisplayMetrics);
			densityDpi = localDisplayMetrics.densityDpi;
		} catch (Exception ignored) {
		}
		return densityDpi;
	}

	/**
	 * 获取屏幕高度
	 * @param context 访问上下文环境
	 * @return 屏幕高度
	 */
	public static int getScreenHeight(Context context) {
		int height = 0;
		try {
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(localDisplayMetrics);
			height = localDisplayMetrics.heightPixels;
		} catch (Exception ignored) {
		}
		return height;
	}

	/**
	 * 获取屏幕宽度
	 * @param context 访问上下文环境
	 * @return 屏幕宽度
	 */
	public static int getScreenWidth(Context context) {
		int width = 0;
		try {
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(localDisplayMetrics);
			width = localDisplayMetrics.widthPixels;
		} catch (Exception ignored) {
		}
		return width;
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
						userAgent = System.getProperty("http.agent");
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
		int offset = 0;
		try {
			offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
		} catch (Exception ignored) {
		}
		return offset;
	}

	public static String orEmpty(String str) {
		return TextUtils.isEmpty(str) ? "" : str;
	}

	public static int checkPermission(Context context, String permName) {
		if (context == null) {
			return PackageManager.PERMISSION_DENIED;
		}
		return context.checkPermission(permName, android.os.Process.myPid(), android.os.Process.myUid());
	}

}
