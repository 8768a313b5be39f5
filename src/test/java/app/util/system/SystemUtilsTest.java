/*
 * Checks SystemUtils on Robolectric's simulated device. It covers identity values read from
 * shadowed telephony, Wi-Fi and settings, the permission check, the local IP, installed apps,
 * screen size, the kept user agent and the timezone offset. SystemUtils keeps these values in
 * static fields, so each test first clears them.
 */
package app.util.system;

import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebSettings;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SystemUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetTheLastDevice() {
        // Clearing the statics makes each test read the shadowed services afresh, instead of a
        // value an earlier test left behind.
        SystemUtils.imei = "";
        SystemUtils.encryptedImei = "";
        SystemUtils.macAddress = null;
        SystemUtils.androidId = null;
        SystemUtils.userAgent = null;
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("867530912345678");
    }

    @Test
    public void identityWithThePhonePermission() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("ab:cd:ef:01:23:45");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        Settings.Secure.putString(app.getContentResolver(), "android_id", "9774d56d682e549c");
        assertEquals(0, SystemUtils.checkPermission(app, READ_PHONE_STATE));
        assertEquals("867530912345678", SystemUtils.getImei(app));
        // This value is fixed for this device id, so any change in how the IMEI is encrypted
        // breaks this line.
        assertEquals("c7fdcbc18e37da49c717feeae3afeee9", SystemUtils.getEncryptedImei(app));
        // The shadow holds the MAC in lower case, and SystemUtils is expected to return it in
        // upper case.
        assertEquals("AB:CD:EF:01:23:45", SystemUtils.getMacAddress(app));
        assertEquals("9774d56d682e549c", SystemUtils.getAndroidId(app));
    }

    @Test
    public void noImeiWithoutThePhonePermission() {
        shadowOf(app).denyPermissions(READ_PHONE_STATE);
        // -1 is PackageManager.PERMISSION_DENIED, and a null context is expected to give it too
        // rather than throw.
        assertEquals(-1, SystemUtils.checkPermission(app, READ_PHONE_STATE));
        assertEquals(-1, SystemUtils.checkPermission(null, READ_PHONE_STATE));
        assertEquals("", SystemUtils.getImei(app));
    }

    @Test
    public void localIpv4IsOneOfThisMachines() throws Exception {
        // Runs against the host's real interfaces, so it needs a non-loopback IPv4 address on the
        // machine running the tests.
        InetAddress address = InetAddress.getByName(SystemUtils.getLocalIpAddress());
        assertTrue(address instanceof Inet4Address && !address.isLoopbackAddress());
        assertNotNull(NetworkInterface.getByInetAddress(address));
    }

    @Test
    public void installedAppsListTheLaunchers() {
        assertEquals("[{\"pkgName\":\"com.lorsadex.example\",\"systemApp\":0,\"appVersion\":\"1.0\"}]",
                SystemUtils.getInstalledApps(app).toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screen() {
        // xhdpi is 320 dpi, a scale of 2, so 360 by 640 dp gives 720 by 1280 pixels.
        assertEquals(320, SystemUtils.getDensityDpi(app));
        assertEquals(720, SystemUtils.getScreenWidth(app));
        assertEquals(1280, SystemUtils.getScreenHeight(app));
    }

    @Test
    public void userAgentIsKeptInPrefs() {
        ShadowWebSettings.setDefaultUserAgent("GameWebView/1.0");
        assertEquals("GameWebView/1.0", SystemUtils.getSystemUserAgent(app));
        // Clearing the static forces a fresh read, yet the first agent still comes back, so it
        // must come from the saved prefs.
        SystemUtils.userAgent = null;
        ShadowWebSettings.setDefaultUserAgent("Other/2.0");
        assertEquals("GameWebView/1.0", SystemUtils.getSystemUserAgent(app));
    }

    @Test
    public void timezoneOffsetInHours() {
        TimeZone zone = TimeZone.getDefault();
        // Kiritimati is UTC+14 with no daylight saving, so the offset is always 14. The default is
        // restored afterwards because it applies to the whole JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
        try {
            assertEquals(14, SystemUtils.getTimezoneOffset());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
