/*
 * Runs the BLE audio path from start to finish with Robolectric's Bluetooth shadows standing in
 * for the button device. Permissions, the adapter and a saved user are set up first, and a scan
 * result for the device is registered. The dashboard's start request for AudioReceiveService is
 * then run by hand. The test builds the device's GATT service, reports a connection and reads back
 * what the service writes. It then feeds packets through the GATT callback and checks the raw
 * file, the WAV file and the foreground notification the service leaves.
 */
package com.norrira.chat.Service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;

import com.dravovia.notify.Await;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.model.User;
import com.dravovia.notify.ui.dashboard.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

/**
 * The dashboard starts the BLE audio receiver once Bluetooth may be used; the receiver finds the ESP32 button,
 * starts it, acknowledges its audio packets and turns a recording into a saved file, a WAV and a notice. The
 * device is played by the test through Robolectric's Bluetooth shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioReceiveServiceTest {
    /**
     * Service and characteristic UUIDs that the fake device exposes and the receiver must find:
     * WRITE takes commands and acknowledgements, NOTIFY carries packets.
     */
    private static final UUID SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID WRITE = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID NOTIFY = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    /**
     * Descriptor added to the notify characteristic so the receiver can subscribe to it.
     */
    private static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    @Test
    public void aRecordingFromTheButtonIsAcknowledgedSavedDecodedAndAnnounced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without these grants the dashboard does not start the receiver.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // Gives every media source a 1000 ms media info, so any playback the service starts can be
        // prepared under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        User user = new User();
        user.userId = "7";
        // The service reads a saved user; only the user id is filled.
        new AppPreferences(app).saveUser(user);
        Await.startProviders();

        // The button advertises; the receiver connects, subscribes and tells it to start.
        BluetoothDevice button = adapter.getRemoteDevice("24:0A:C4:00:00:01");
        // The name the advertised device reports.
        shadowOf(button).setName("ESP32-Audio");
        // The scan result has an RSSI of -50 and no scan record.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(button, null, -50, 0));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent started = null;
        // Drains every service start the dashboard asked for and keeps the last one aimed at
        // AudioReceiveService.
        for (Intent next = shadowOf(home).getNextStartedService(); next != null; next = shadowOf(home).getNextStartedService()) {
            if (AudioReceiveService.class.getName().equals(next.getComponent().getClassName())) {
                started = next;
            }
        }
        assertNotNull("the dashboard starts the receiver", started);
        // Robolectric only records service starts, so the service is created here from the
        // recorded intent.
        AudioReceiveService service = Robolectric.buildService(AudioReceiveService.class, started).create().get();

        // Waits until the receiver has opened a GATT connection to the scanned device.
        Await.until(() -> !shadowOf(button).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(button).getBluetoothGatts().get(0);
        BluetoothGattService audio = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        audio.addCharacteristic(write);
        audio.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(audio);
        // Lets the receiver's request to enable notifications on this characteristic succeed.
        shadowOf(gatt).allowCharacteristicNotification(notify);
        // Reporting the connection makes the receiver discover the service, subscribe and write
        // START.
        shadowOf(button).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        Await.until(() -> shadowOf(gatt).getLatestWrittenBytes() != null);
        assertEquals("START", new String(shadowOf(gatt).getLatestWrittenBytes()));

        // A recording: start, two audio packets (each acknowledged by its sequence number), end.
        BluetoothGattCallback device = shadowOf(gatt).getGattCallback();
        send(device, gatt, notify, new byte[]{(byte) 0xA1});
        // Audio packet layout as used here: 0xA2, a count of 4-bit samples, two sequence bytes,
        // then the payload; 4 samples fit in the two bytes 0x12 0x34.
        send(device, gatt, notify, new byte[]{(byte) 0xA2, 4, 0x01, 0x2C, 0x12, 0x34});
        // The acknowledgement is 0xAC followed by the packet's two sequence bytes, 0x01 0x2C.
        assertArrayEquals(new byte[]{(byte) 0xAC, 0x01, 0x2C}, shadowOf(gatt).getLatestWrittenBytes());
        // One byte carries 2 samples, so the recording holds 4 + 2 = 6 samples.
        send(device, gatt, notify, new byte[]{(byte) 0xA2, 2, 0x01, 0x2D, (byte) 0x8F});
        assertArrayEquals(new byte[]{(byte) 0xAC, 0x01, 0x2D}, shadowOf(gatt).getLatestWrittenBytes());
        // The files are read straight after the end packet, with no wait.
        send(device, gatt, notify, new byte[]{(byte) 0xA3});

        File[] recordings = new File(app.getExternalFilesDir(null), "recordings").listFiles();
        File adpcm = null;
        File wav = null;
        for (File file : recordings) {
            if (file.getName().endsWith(".adpcm")) adpcm = file;
            if (file.getName().endsWith(".wav")) wav = file;
        }
        // The raw file holds only the payload bytes of both packets, in order, without type, count
        // or sequence bytes.
        assertArrayEquals(new byte[]{0x12, 0x34, (byte) 0x8F}, Files.readAllBytes(adpcm.toPath()));
        // IMA ADPCM, high nibble first, from predictor 0 and step index 0: 1, 4, 8, 15, 14, -1 as 16-bit PCM.
        byte[] decoded = Files.readAllBytes(wav.toPath());
        assertEquals("RIFF", new String(decoded, 0, 4));
        // The header gives the rate the button records at: 8000 samples a second.
        assertEquals(8000, ByteBuffer.wrap(decoded, 24, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        // Samples start at offset 44, two little-endian bytes each, so 1 is {1, 0} and -1 is {-1,
        // -1}.
        assertArrayEquals(new byte[]{1, 0, 4, 0, 8, 0, 15, 0, 14, 0, -1, -1},
                Arrays.copyOfRange(decoded, 44, decoded.length));
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The foreground notification text the service shows once the recording is received.
        assertEquals("录音接收完成", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /**
     * Sets the packet on the characteristic and calls the callback directly, so it is handled on
     * the test thread before send returns.
     */
    private static void send(BluetoothGattCallback device, BluetoothGatt gatt, BluetoothGattCharacteristic notify, byte[] packet) {
        notify.setValue(packet);
        device.onCharacteristicChanged(gatt, notify);
    }
}
