/*
 * Produces device identifiers by hashing the network hardware address with MD5. getUUID first
 * returns a cached id from a static field, then one from app preferences. Otherwise it builds a
 * new id from the MAC address, or from a random UUID when no address is found, adds the current
 * time and a random number, hashes it and saves it to preferences. getUniq instead hashes only the
 * MAC or random UUID on every call. getDevicesDir and readDeviceID locate and read a .DEVICES file
 * under an appId-dependent directory.
 */
package com.fenlabex.common.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.fenlabex.common.AppCommonConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.Random;
import java.util.UUID;

import timber.log.Timber;

public class MyDeviceIdUtil {

	private static String TAG = "MyDeviceIdUtil";
	private static final String MY_UUID = "MY_UUID";
	private static final String DEVICES_FILE_NAME = ".DEVICES";
	private static final String CACHE_DEVICES_DIR = "fenlabex/devices";
	private static final String CACHE_PRO_DEVICES_DIR = "fenlabex/prodevices";
	private static final String CACHE_TV_DEVICES_DIR = "fenlabex/tvdevices";

	/**
	 * In-memory cache shared by all getUUID calls; the empty string means no id has been loaded or
	 * generated yet.
	 */
	private static String deviceId = "";

	public static String getUUID(Context context) {

		if (!TextUtils.isEmpty(deviceId)) {
			return deviceId;
		}
		// Preferences are checked after the static cache, so a saved id survives process restarts.
		deviceId = AppCommonConfig.INSTANCE.getAppPreferences().getUuid();
		if (!TextUtils.isEmpty(deviceId)) {
			Log.i(TAG, "get share devicesId ==> " + deviceId);
			return deviceId;
		}

		StringBuffer sb = new StringBuffer();
		try {
			// getLocalMac returns "" when no interface is found, leaving sb empty and triggering
			// the random fallback; e.g. "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
			deviceId =getLocalMac().replace(":", "");
			Log.i(TAG, "getLocalMac devicesId = > " + deviceId);
			sb.append(deviceId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (sb.length() <= 0) {
			deviceId = UUID.randomUUID().toString().replace("-", "");
			sb.append(deviceId);
			Log.i(TAG, "randomUUID devicesId = > " + deviceId);
		}

		// Appending the time and a number from 0 to 99999 makes each newly generated hash differ
		// even for the same MAC; only the saved copy keeps the id stable.
		sb.append(System.currentTimeMillis());
		sb.append(new Random().nextInt(100000));
		// 生成最终的 MD5 id
		String devicesId = getMD5(sb.toString(), false);

		Log.i(TAG, "after random devicesId");

		if (sb.length() > 0) {
			saveDeviceID(devicesId, context);
		}
		deviceId = devicesId;

		return deviceId;

	}

	/**
	 * Nothing is cached here: the result is the same on each call for a given MAC, but a new
	 * random value is produced each time the fallback is used.
	 */
	public static String getUniq() {
		StringBuffer sb = new StringBuffer();
		try {
			sb.append(getLocalMac().replace(":", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Timber.i("sa "+sb.toString());
		boolean isUuid = false;
		if (sb.length() <= 0) {
			sb.append(UUID.randomUUID().toString().replace("-", ""));
			isUuid = true;
		}
		String sa = getMD5(sb.toString(), false);
		Timber.i("md5 "+sa);
		if(isUuid){
			// The prefix marks a random-based id, giving 36 characters instead of the 32 of a
			// MAC-based hash.
			sa="UUID"+sa;
		}
		return sa;
	}

	/**
	 * 读取目录下指定文件 .DEVICES 文件里面保存的设备ID
	 */
	private static String readDeviceID(Context context) {
		File incrementFile = getDevicesDir(context);
		StringBuffer sb = new StringBuffer();
		try {
			// Any IOException, including a missing file, makes the method return null instead of
			// an empty string.
			FileInputStream inputStream = new FileInputStream(incrementFile);
			InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
			BufferedReader br = new BufferedReader(isr);
			int c = -1;
			// Reads one character at a time until read returns -1 at end of stream.
			while ((c = br.read()) > -1) {
				sb.append((char) c);
			}
			br.close();
		} catch (IOException e) {
			Timber.i("readDeviceID IOException = "+e);
			return null;
		}
		return sb.toString();
	}

	/**
	 * 获取本机的 mac 地址
	 */
	private static String getLocalMac() {
		StringBuffer sb = new StringBuffer();
		try {
			// Looks up eth1 first and falls back to wlan0; if neither exists the address is "".
			NetworkInterface iF = NetworkInterface.getByName("eth1");
			if (iF == null) {
				iF = NetworkInterface.getByName("wlan0");
			}

			if (iF == null) {
				return "";
			}

			byte[] addr = iF.getHardwareAddress();

			if (addr != null) {
				for (byte b : addr) {
					// Each byte becomes two uppercase hex digits plus a colon; e.g. byte -1 gives
					// "FF:".
					sb.append(String.format("%02X:", b));
				}
			}
			if (sb.length() > 0) {
				// Removes the trailing colon; sb stays empty when the interface reports no
				// hardware address.
				sb.deleteCharAt(sb.length() - 1);
			}
		} catch (SocketException e) {
			e.printStackTrace();
			return "";
		}

		return sb.toString();
	}

	/**
	 * 保存设备ID到偏好设置中，保存格式为MD5字符串
	 */
	private static void saveDeviceID(String deviceID, Context context) {
		AppCommonConfig.INSTANCE.getAppPreferences().setUuid(deviceID);
	}

	/**
	 * MD5加密
	 *
	 * @param isUpperCase
	 *            是否返回大写
	 */
	private static String getMD5(String msg, boolean isUpperCase) {
		String md5Str = "";
		try {
			byte[] source = msg.getBytes();
			String type = "MD5";
			MessageDigest digest = MessageDigest.getInstance(type);
			byte[] result = digest.digest(source);
			md5Str = bytesToHex(result, isUpperCase);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return md5Str;
	}

	/**
	 * Maps each byte to two lowercase or uppercase hex digits. A 16-byte MD5 gives 32 characters,
	 * e.g. -5 becomes 251, giving "fb", and 10 is padded to "0a".
	 */
	private static String bytesToHex(byte[] bytes, boolean isUpperCase) {
		StringBuffer md5str = new StringBuffer();
		int digital;
		for (int i = 0; i < bytes.length; i++) {
			digital = bytes[i];

			if (digital < 0) {
				digital += 256;
			}
			if (digital < 16) {
				md5str.append("0");
			}
			md5str.append(Integer.toHexString(digital));
		}
		if (isUpperCase) {
			return md5str.toString().toUpperCase();
		} else {
			return md5str.toString().toLowerCase();
		}
	}

	private static String getAppId() {
		// May return null when no appId entry exists; the callers compare with the literal first,
		// so null falls to the default directory.
		return AppCommonConfig.INSTANCE.getMParamMap().get("appId");
	}

	/**
	 * Picks the subdirectory by appId, defaulting to fenlabex/devices. It uses the external
	 * storage root when media is mounted and the app's internal files directory otherwise, and
	 * creates missing directories. It returns the .DEVICES path without creating the file itself.
	 */
	private static File getDevicesDir(Context context) {
		String devciePath = CACHE_DEVICES_DIR;
		if ("38".equals(getAppId())) {
			devciePath = CACHE_PRO_DEVICES_DIR;
		} else if ("40".equals(getAppId())) {
			devciePath = CACHE_TV_DEVICES_DIR;
		}
		File devicesFileDir = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File sdCardDir = Environment.getExternalStorageDirectory();
			File targetDevId = new File(sdCardDir, devciePath);

			if (!targetDevId.exists()) {
				targetDevId.mkdirs();
			}
			devicesFileDir = new File(targetDevId, DEVICES_FILE_NAME);
			Timber.i("MEDIA_MOUNTED getDevicesDir  = "+devicesFileDir.getAbsolutePath());
		} else {
			File sdCardDir = context.getFilesDir();
			File targetDevId = new File(sdCardDir, devciePath);

			if (!targetDevId.exists()) {
				targetDevId.mkdirs();
			}
			devicesFileDir = new File(targetDevId, DEVICES_FILE_NAME);
			Timber.i("getDevicesDir = "+devicesFileDir.getAbsolutePath());
		}
		return devicesFileDir;
	}

}
