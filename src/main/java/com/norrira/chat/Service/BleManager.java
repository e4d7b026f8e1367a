/*
 * Scans for a Bluetooth LE peripheral by advertised name, connects to the first match, and
 * exchanges data over one GATT service. startScan2 records the target name. The scan callback
 * stops scanning and calls connect, and the GATT callback then discovers services, picks the write
 * and notify characteristics, and enables notifications. Incoming notifications go raw to
 * BleCallback.onDataReceived, and packets starting with 0x01 are also decoded into button events.
 * The context, adapter, current device and gatt field are shared between the public calls and the
 * Android callbacks.
 */
package com.norrira.chat.Service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class BleManager {

    /**
     * The service looked up after discovery; if the peripheral lacks it, neither characteristic is
     * set and no notifications are enabled.
     */
    private static final UUID SERVICE_UUID =
            UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");

    private static final UUID WRITE_CHAR_UUID =
            UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");

    private static final UUID NOTIFY_CHAR_UUID =
            UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");

    /**
     * Descriptor written with ENABLE_NOTIFICATION_VALUE so the peripheral starts sending changes
     * of the notify characteristic.
     */
    private static final UUID CLIENT_CONFIG_UUID =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Every method is invoked from the GATT callback, on the thread Android delivers GATT events
     * on, and only when a listener is set.
     */
    public interface BleCallback {

        /**
         * 数据接收
         * @param data 原始数据
         */
        void onDataReceived(byte[] data);
        /**
         * 按钮事件回调
         * @param pressed true=按下, false=释放
         * @param longPress true=长按, false=点击
         */
        void onButtonState(boolean pressed, boolean longPress);
        /**
         * 连接成功回调
         */
        void onConnected(BluetoothDevice device);
        /**
         * 断开连接回调
         */
        void onDisconnected();
    }

    private  Context context;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice device;
    private BluetoothGatt gatt;

    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;

    private BleCallback listener;

    private String targetName;

    /**
     * Requires a context that provides BLUETOOTH_SERVICE; the adapter is fetched once here and
     * reused for every scan.
     */
    public BleManager(Context context) {
        this.context = context;
        BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        this.bluetoothAdapter = bluetoothManager.getAdapter();
    }

    /** 设置回调 */
    public void setListener(BleCallback listener) {
        this.listener = listener;
    }

    /**
     * Devices with a null name are skipped; the first device whose name equals targetName stops
     * the scan and triggers a connect.
     */
    private final ScanCallback scanCallback = new ScanCallback() {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {

            BluetoothDevice device = result.getDevice();

            if (device.getName() != null &&
                    device.getName().equals(targetName)) {

                Log.d("BLEManager", "发现设备: " + device.getName());

                bluetoothAdapter.getBluetoothLeScanner().stopScan(this);

                connect(device);
            }
        }
    };

    /**
     * The target name is stored before the scan starts so the callback compares against it. No
     * scan filter is given, so every advertisement reaches onScanResult until a match.
     */
    public void startScan2(String name ) {
        targetName = name;

        bluetoothAdapter.getBluetoothLeScanner().startScan(scanCallback);
    }


    /**
     * Any earlier gatt is closed first, so only one connection object is held. A false autoConnect
     * requests a direct connection.
     */
    private void connect(BluetoothDevice device) {
        this.device = device;
        if (gatt != null) {
            gatt.close();
        }

        gatt = device.connectGatt(context, false, gattCallback);

        Log.d("BLEManager", "正在连接设备...");
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            if (newState == BluetoothProfile.STATE_CONNECTED) {

                Log.d("BLEManager", "已连接，开始发现服务");

                BleManager.this.gatt.discoverServices();
                if (listener != null) {
                    listener.onConnected(device);
                }

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {

                Log.d("BLEManager", "已断开连接");
                // The field is cleared only if it still holds this same connection, so a newer
                // gatt opened by connect is not wiped by a late disconnect event.
                gatt.close();
                if (BleManager.this.gatt == gatt) {
                    BleManager.this.gatt = null;
                }
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            BluetoothGattService service = gatt.getService(SERVICE_UUID);

            if (service != null) {

                notifyCharacteristic = service.getCharacteristic(NOTIFY_CHAR_UUID);

                writeCharacteristic = service.getCharacteristic(WRITE_CHAR_UUID);

                enableNotifications(notifyCharacteristic);

                Log.d("BLEManager", "服务和特征已获取，准备通信");
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            if (!characteristic.getUuid().equals(NOTIFY_CHAR_UUID)) {
                 return;
            }
            byte[] data = characteristic.getValue();
            // For packet {0x01, 0x02}, onDataReceived gets the whole array first, then
            // onButtonState(true, true) reports a long press.
            if (listener != null && data.length > 0) {
                listener.onDataReceived(data);
            }
            // Button events are packets whose first byte is 0x01, state in the second byte
            if (listener == null || data.length <= 0 || data[0] != 0x01){
                return;
            }
            // Second-byte values 0, 1 and 2 map to release, click and long press. Other values and
            // one-byte packets reach only onDataReceived.
            if (data.length > 1) {
                switch (data[1]) {
                    case 0x00:
                        listener.onButtonState(false,false);
                        Log.d("BLEManager","按钮状态: 释放");
                        break;
                    case 0x01:
                        listener.onButtonState(true,false);
                        Log.d("BLEManager","按钮状态: 点击");
                        break;
                    case 0x02:
                        listener.onButtonState(true,true);
                        Log.d("BLEManager","按钮状态: 长按");
                        break;
                }
            }
        }
    };

    /**
     * Two steps are needed: the local enable routes changes to onCharacteristicChanged, and the
     * descriptor write asks the peripheral to send them.
     */
    private void enableNotifications(
            BluetoothGattCharacteristic characteristic) {

        gatt.setCharacteristicNotification(characteristic, true);

        BluetoothGattDescriptor descriptor =
                characteristic.getDescriptor(CLIENT_CONFIG_UUID);

        descriptor.setValue(
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

        gatt.writeDescriptor(descriptor);
    }
    /**
     * Disconnects and closes at once and clears the field, so a later connect starts from no gatt.
     */
    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }
}
