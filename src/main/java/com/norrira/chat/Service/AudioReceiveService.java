/*
 * Runs as a foreground Android service that finds a BLE peripheral by name, connects over GATT,
 * receives a recording as notification packets, and plays it back as a WAV file. Control passes
 * from callback to callback: scan, connect, MTU request, service discovery, enabling
 * notifications, then a "START" command to the peripheral. Each incoming audio packet is
 * acknowledged by sequence number, and every packet is dispatched on its first byte. A start
 * marker clears the shared buffer and counters, audio packets append to it, and an end marker
 * hands it to finishRecording, which saves, decodes and plays it. The main-thread handler, the
 * heartbeat thread and the GATT and scan callbacks share the gatt and scanning fields, and each of
 * them can trigger a rescan after a disconnect or failure.
 */
package com.norrira.chat.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class AudioReceiveService extends Service {

    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner leScanner;
    private BluetoothGatt gatt;
    /**
     * Loop flag for the heartbeat thread, cleared in onDestroy; the interrupt there cuts the
     * current 60-second sleep short so the thread does not wait out the full sleep.
     */
    private boolean running = true;
    private Thread heartbeatThread;
    private int retryCount = 0;
    /**
     * Set only after startScan has started a scan, and cleared by stopScan or onScanFailed;
     * startScan checks it so the same callback is not registered for a second scan.
     */
    private boolean scanning = false;
    /**
     * Runs delayed rescans, the 30-second scan stop and heartbeat-triggered scans on the main
     * thread; onDestroy removes every pending task.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private PowerManager.WakeLock wakeLock;

    // 数据层面校验
    private ByteArrayOutputStream audioBuffer;
    /**
     * Payload lengths of audio packets in arrival order, capped at 500 entries; packetCount is the
     * number of filled entries, and logPacketStats reads both.
     */
    private int[] packetSizes = new int[500];
    private int packetCount = 0;
    /**
     * True between a start marker (0xA1) and an end marker (0xA3) or an exception in handlePacket;
     * audio packets that arrive while it is false are dropped.
     */
    private boolean recording = false;
    private int idleCounter = 0;
    /**
     * Points first at the saved .adpcm file and, after a successful decode, at the WAV file that
     * is played.
     */
    private File audioFile;

    /**
     * Sum of audio payload bytes in the current recording, reset by the start marker; a zero here
     * at the end marker means nothing is saved.
     */
    private int receivedBytes = 0;

    // 用于跟踪接收到的音频数据包
    private int sessionCounter = 0;
    /**
     * Number of audio packets accepted since the last start marker, logged per packet and at the
     * end.
     */
    private int audioPacketCount = 0;

    private int reserved = 0;

    /**
     * Per-packet payload lengths of the current recording, summed at the end marker to cross-check
     * receivedBytes.
     */
    private List<Integer> chunkSizes = new ArrayList<>();

    /**
     * The app writes ACKs and text commands to writeCharUuid and receives every packet as a
     * notification on notifyCharUuid, both inside the service serviceUuid.
     */
    private static final UUID serviceUuid = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID writeCharUuid = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID notifyCharUuid = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    /**
     * Descriptor on the notify characteristic that receives ENABLE_NOTIFICATION_VALUE in
     * onServicesDiscovered.
     */
    private static final UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Returns null, so clients cannot bind and the service runs only as a started service.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent){ return null; }

    /**
     * initBluetooth must run before startScan, which needs leScanner; the buffer exists before any
     * packet can arrive, and startForeground is called at once with a searching message.
     */
    @Override
    public void onCreate() {

        super.onCreate();
        initBluetooth();

        audioBuffer = new ByteArrayOutputStream();
        // Every notification in this class uses id 1, so each later startForeground call replaces
        // the text of the one ongoing notification.
        startForeground(1, buildNotification("正在搜索ESP32设备..."));
        startHeartbeat();
        startScan();
    }

    /**
     * Stops everything onCreate and later callbacks started: the heartbeat loop, pending handler
     * tasks, an active scan and the GATT connection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (heartbeatThread != null) {
            heartbeatThread.interrupt();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            Log.d("BLE_AudioReceive", "释放唤醒锁");
        }
        // A null token removes every pending task, including 5-second rescans and the 30-second
        // scan stop, so none of them runs after destruction.
        handler.removeCallbacksAndMessages(null);
        stopScan();
        if (gatt != null) {
            gatt.close();
            gatt = null;
            Log.d("BLE_AudioReceive", "关闭BLE连接");
        }
    }

    /**
     * Creates the channel on Android 8.0 and later, where a notification needs one; creating a
     * channel again with the same id on each call does not add a second channel.
     */
    private Notification buildNotification(String text) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel ch = new NotificationChannel("ble_audio_channel", "BLE录音", NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(ch);
        }
        return new NotificationCompat.Builder(this, "ble_audio_channel")
                .setContentTitle("ESP32 BLE录音接收")
                .setContentText(text)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .build();
    }

    /**
     * Reads the whole ADPCM file into memory, decodes two 16-bit samples per byte and writes a
     * mono 8000 Hz WAV named decoded_<millis>.wav in the same directory. For 1000 input bytes this
     * gives 2000 samples, 4000 PCM bytes and 2000 / 8000 = 0.25 s. Any exception is logged and
     * turned into a null return, which finishRecording treats as a failed decode.
     */
    private File decodeAdpcmFile(File adpcmFile) {
        try {
            Log.d("BLE_AudioReceive", "开始解码ADPCM文件");

            String timestamp = String.valueOf(System.currentTimeMillis());
            File wavFile = new File(adpcmFile.getParentFile(), "decoded_" + timestamp + ".wav");

            // 读取整个ADPCM文件
            int adpcmFileLen = (int) adpcmFile.length();
            byte[] adpcmData = new byte[adpcmFileLen];
            Log.d("BLE_AudioReceive", "ADPCM数据字节数：" + adpcmFileLen);

            int bytesRead;
            try (FileInputStream fis = new FileInputStream(adpcmFile)) {
                bytesRead = fis.read(adpcmData);
            }
            Log.d("BLE_AudioReceive", "读取到ADPCM数据: " + bytesRead + " 字节");

            // 每个字节解码为2个样本
            int pcmSampleCount = bytesRead * 2;
            int pcmDataLen = pcmSampleCount * 2;  // 16bit PCM
            short[] pcmData = new short[pcmSampleCount];
            Log.d("BLE_AudioReceive", "PCM样本数：" + pcmSampleCount);

            // Decoding starts from predictor 0 and step index 0, so the output follows the source
            // only if the encoder also started from that state.
            short predictor = 0;
            int stepIndex = 0;

            decodeAdpcmToPcm(adpcmData, pcmData, predictor, stepIndex);

            // 构造 WAV 头
            byte[] wavHeader = buildWavHeader(pcmDataLen, 1, 8000, 16);

            try (FileOutputStream fos = new FileOutputStream(wavFile)) {
                fos.write(wavHeader);

                // 将 PCM short[] 转换为 byte[]
                ByteBuffer buffer = ByteBuffer.allocate(pcmSampleCount * 2);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                for (short s : pcmData) {
                    buffer.putShort(s);
                }

                fos.write(buffer.array());
                Log.d("BLE_AudioReceive", "写入的 PCM 字节数为: " + (pcmSampleCount * 2));
                fos.flush();
            }
            Log.d("BLE_AudioReceive", "预计WAV文件大小（不含头）：" + (pcmSampleCount * 2) + " 字节");

            Log.d("BLE_AudioReceive", "ADPCM解码完成，WAV大小: " + wavFile.length() + " 字节, 样本数: " + pcmSampleCount + ", 时长: " + (pcmSampleCount / 8000.0) + " 秒");
            return wavFile;

        } catch (Exception e) {
            Log.e("BLE_AudioReceive", "ADPCM解码失败", e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Formats len bytes starting at offset as two-digit uppercase hex, each followed by a space;
     * {0x0A, (byte) 0xFF} gives "0A FF ". offset + len must stay within data.
     */
    private String toHex(byte[] data, int offset, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = offset; i < offset + len; i++) {
            sb.append(String.format("%02X ", data[i]));
        }
        return sb.toString();
    }

    /**
     * Rebuilds one sample from a 4-bit code: bits 2, 1 and 0 add step, step/2 and step/4, step/8
     * is always added, and bit 3 makes the difference negative. With stepIndex 0 (step 7) and
     * predictor 0, nibble 0x5 gives 7 + 1 + 0 = 8, so the sample is 8; nibble 0xD gives -8. The
     * caller updates predictor and stepIndex afterwards.
     */
    private short decodeAdpcmSample(int nibble, short predictor, int stepIndex, int[] stepTable, int[] indexTable) {
        int diff = 0;
        int step = stepTable[stepIndex];

        if ((nibble & 4) != 0) diff += step;
        if ((nibble & 2) != 0) diff += step >> 1;
        if ((nibble & 1) != 0) diff += step >> 2;
        diff += step >> 3;

        int sample = predictor;
        if ((nibble & 8) != 0) {
            sample -= diff;
        } else {
            sample += diff;
        }

        // Clamping keeps the sum within the 16-bit range, so a large step near full scale cannot
        // wrap around in the cast to short.
        if (sample > 32767) {
            sample = 32767;
        } else if (sample < -32768) {
            sample = -32768;
        }

        return (short) sample;
    }

    /**
     * Writes a 3-byte acknowledgement, 0xAC then the high and low bytes of seq, so seq 300 sends
     * AC 01 2C. Does nothing when there is no connection or the service or write characteristic is
     * not found.
     */
    private void sendAck(int seq) {
        if (gatt != null) {
            BluetoothGattService service = gatt.getService(serviceUuid);
            if (service != null) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(writeCharUuid);
                if (characteristic != null) {
                    byte[] ack = new byte[]{
                            (byte) 0xAC,
                            (byte) (seq >> 8),
                            (byte) (seq & 0xFF)
                    };
                    characteristic.setValue(ack);
                    gatt.writeCharacteristic(characteristic);
                    Log.d("BLE_AudioReceive", "发送ACK: " + seq);
                }
            }
        }
    }

    /**
     * Closes any previous GATT client first, so only one connection object is held; autoConnect
     * false requests a direct connection, and the outcome arrives in
     * gattCallback.onConnectionStateChange.
     */
    private void connectToDevice(BluetoothDevice device) {
        Log.d("BLE_AudioReceive", "正在连接到设备: " + device.getAddress());
        startForeground(1, buildNotification("正在连接到ESP32..."));
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        gatt = device.connectGatt(this, false, gattCallback);
    }

    /**
     * Every packet is first logged in full as hex, then dispatched on byte 0: 0x01 button state,
     * 0xA1 start, 0xA2 audio, 0xA3 end, 0xA4 statistics, and any other type is only logged. An
     * exception anywhere clears recording, so later audio is dropped until the next start marker.
     */
    private void handlePacket(byte[] data) {
        try {

            if (data == null || data.length == 0) {
                Log.e("BLE_AudioReceive", "收到空数据包");

                return;
            }

            String hexStr = toHex(data, 0, data.length);
            Log.w("BLE_AudioReceive", "原始数据: " + hexStr);

            byte type = data[0];
            int offset = 1;

            switch (type) {
                case 0x01: // 按钮状态
                {
                    // A 0x01 packet of one byte has no state byte and is ignored; the state byte
                    // maps 1, 2 and 0 to click, long press and release.
                    if (data.length <= offset) return;
                    byte count = data[offset++];
                    String stateStr;
                    switch (count) {
                        case 1:
                            stateStr = "点击";
                            break;
                        case 2:
                            stateStr = "长按";
                            break;
                        case 0:
                            stateStr = "释放";
                            break;
                        default:
                            stateStr = "未知(" + count + ")";
                            break;
                    }
                    Log.d("BLE_AudioReceive", "收到按钮状态: " + stateStr);
                    break;
                }

                case (byte) 0xA2: // 音频数据包
                {
                    // Audio before a start marker is dropped, so the buffer only ever holds data
                    // from one recording.
                    if (!recording) {
                        Log.w("BLE_AudioReceive", "未收到开始标记，忽略音频数据");
                        return;
                    }

                    // 检查数据包格式：类型(1字节) + 样本数(1字节) + 序列号(2字节) + 音频数据
                    if (data.length < 5) {
                        Log.w("BLE_AudioReceive", "音频包长度过短: " + data.length);
                        return;
                    }

                    // The sample count and sequence number are only logged; payloads are appended
                    // in arrival order whatever their sequence numbers.
                    int count = data[offset] & 0xFF;  // 样本数
                    int seq = ((data[offset + 1] & 0xFF) << 8) | (data[offset + 2] & 0xFF);  // 序列号
                    int audioDataOffset = 3;  // 音频数据开始位置
                    // Excludes the type byte and the three header bytes: a 243-byte packet carries
                    // 243 - 1 - 3 = 239 audio bytes.
                    int dataLen = data.length - offset - audioDataOffset;

                    Log.d("BLE_AudioReceive", "收到第 " + seq + " 包，样本数: " + count + "，数据字节: " + dataLen + "，总长度: " + data.length);

                    // Only the first 500 sizes are stored; later packets still go into the audio
                    // buffer.
                    if (packetCount < packetSizes.length) {
                        packetSizes[packetCount++] = dataLen;
                    }

                    if (dataLen > 0) {
                        byte[] audioData = Arrays.copyOfRange(data, offset + audioDataOffset, data.length);
                        audioBuffer.write(audioData);
                        receivedBytes += audioData.length;
                        chunkSizes.add(audioData.length);
                    } else {
                        Log.w("BLE_AudioReceive", "数据包无有效音频数据");
                    }

                    // 增加音频包计数
                    audioPacketCount++;
                    Log.i("BLE_AudioReceive", "当前 " + audioPacketCount + " 个音频数据包，总字节数：" + receivedBytes);
                    break;
                }

                // Resets the per-recording buffer and counters so a new recording never mixes with
                // bytes left from an earlier one.
                case (byte) 0xA1: // 开始标记
                    Log.d("BLE_AudioReceive", "收到录音开始标记");
                    audioBuffer.reset();
                    receivedBytes = 0;
                    recording = true;
                    audioPacketCount = 0;
                    chunkSizes.clear();
                    startForeground(1, buildNotification("开始接收音频数据..."));
                    break;

                // Reads two big-endian 16-bit values at bytes 1-2 and 3-4; 01 F4 00 03 gives total
                // 500 and lost 3. Shorter packets are ignored, and the values are only logged.
                case (byte) 0xA4: // 统计信息
                {
                    if (data.length >= 5) {
                        int total = ((data[1] & 0xFF) << 8) | (data[2] & 0xFF);
                        int lost = ((data[3] & 0xFF) << 8) | (data[4] & 0xFF);
                        Log.d("BLE_AudioReceive", "音频统计: 总包数=" + total + ", 丢包数=" + lost);
                    }
                    break;
                }

                // Acts only while recording; the sum of chunkSizes is logged against receivedBytes
                // as a consistency check before finishRecording saves and plays the data.
                case (byte) 0xA3: { // 结束标记
                    if (recording) {
                        Log.i("BLE_AudioReceive", "总共收到 " + audioPacketCount + " 个音频数据包，总字节数：" + receivedBytes);

                        if (!chunkSizes.isEmpty()) {
                            int calculatedTotal = 0;
                            for (int i = 0; i < chunkSizes.size(); i++) {
                                calculatedTotal += chunkSizes.get(i);
                            }
                            Log.i("BLE_AudioReceive", "累计数据字节统计值: " + calculatedTotal + "，与receivedBytes一致: " + (calculatedTotal == receivedBytes));
                        }
                        finishRecording();

                    } else {
                        Log.w("BLE_AudioReceive", "收到结束标记，但未处于接收状态");
                    }
                    break;
                }

                default:
                    Log.d("BLE_AudioReceive", "收到未知类型数据包: 0x" + String.format("%02X", type) + ", 长度: " + data.length);
                    break;
            }

        } catch (Exception e) {
            Log.e("BLE_AudioReceive", "处理接收数据时出错", e);
            e.printStackTrace();
            recording = false;
        }
    }

    /**
     * Walks the input byte by byte, decoding the high nibble before the low one. After each sample
     * it adds indexTable[nibble] to stepIndex, clamps it to 0..88, and uses the sample as the next
     * predictor. The predictor and stepIndex parameters are working copies, so the caller's values
     * do not change, and output stops once pcmData is full.
     */
    private void decodeAdpcmToPcm(byte[] adpcmData, short[] pcmData, short predictor, int stepIndex) {
        // 89 step sizes indexed 0..88; the clamp on stepIndex keeps every lookup inside the table.
        int[] stepTable = {
                7, 8, 9, 10, 11, 12, 13, 14,
                16, 17, 19, 21, 23, 25, 28, 31,
                34, 37, 41, 45, 50, 55, 60, 66,
                73, 80, 88, 97, 107, 118, 130, 143,
                157, 173, 190, 209, 230, 253, 279, 307,
                337, 371, 408, 449, 494, 544, 598, 658,
                724, 796, 876, 963, 1060, 1166, 1282, 1411,
                1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024,
                3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484,
                7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899,
                15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794,
                32767
        };
        // Indexed by the whole nibble, so the sign bit does not change the adjustment: codes with
        // magnitude 0-3 lower stepIndex by one, and 4-7 raise it by 2, 4, 6 or 8.
        int[] indexTable = {
                -1, -1, -1, -1, 2, 4, 6, 8,
                -1, -1, -1, -1, 2, 4, 6, 8
        };

        Log.d("BLE_AudioReceive", "开始ADPCM解码，数据长度: " + adpcmData.length + " 字节");

        // 打印前10个字节用于检查
        if (adpcmData.length > 0) {
            int printLen = Math.min(10, adpcmData.length);
            Log.d("BLE_AudioReceive", "前10个字节: " + toHex(adpcmData, 0, printLen));
        }

        int pcmIndex = 0;
        for (int i = 0; i < adpcmData.length && pcmIndex < pcmData.length; i++) {
            byte byteVal = adpcmData[i];

            // The mask removes sign extension: byte 0xF3 shifted right by 4 gives 0xFFFFFFFF,
            // which masks to 0xF, and its low nibble is 3.
            int nibble1 = (byteVal >> 4) & 0x0F;
            short decoded1 = decodeAdpcmSample(nibble1, predictor, stepIndex, stepTable, indexTable);
            if (pcmIndex < pcmData.length) {
                pcmData[pcmIndex++] = decoded1;
                // Example: stepIndex 87 followed by nibble 7 (+8) would become 95 and is clamped
                // to 88; stepIndex 0 followed by nibble 2 (-1) stays 0.
                stepIndex = Math.max(0, Math.min(88, stepIndex + indexTable[nibble1]));
                predictor = decoded1;
            }

            int nibble2 = byteVal & 0x0F;
            short decoded2 = decodeAdpcmSample(nibble2, predictor, stepIndex, stepTable, indexTable);
            if (pcmIndex < pcmData.length) {
                pcmData[pcmIndex++] = decoded2;
                stepIndex = Math.max(0, Math.min(88, stepIndex + indexTable[nibble2]));
                predictor = decoded2;
            }
        }

        // Logs at most the first 32 decoded samples.
        if (pcmData.length > 0) {
            StringBuilder firstSamples = new StringBuilder("decodeADPCMToPCM: ");
            for (int i = 0; i < Math.min(32, pcmData.length); i++) {
                firstSamples.append(pcmData[i]).append(" ");
            }
            Log.d("BLE_AudioReceive", firstSamples.toString());
        }
    }

    /**
     * Builds the 44-byte PCM WAV header with all fields little-endian. With 1 channel, 8000 Hz
     * and 16 bits, byteRate is 16000 and blockAlign is 2.
     */
    private byte[] buildWavHeader(int pcmDataLen, int numChannels, int sampleRate, int bitsPerSample) {
        int byteRate = sampleRate * numChannels * bitsPerSample / 8;
        int blockAlign = numChannels * bitsPerSample / 8;

        ByteBuffer header = ByteBuffer.allocate(44);
        header.order(ByteOrder.LITTLE_ENDIAN);

        header.put("RIFF".getBytes());                      // ChunkID
        // 36 counts the header bytes after the first 8 (44 - 8), so 4000 PCM bytes give a
        // ChunkSize of 4036.
        header.putInt(36 + pcmDataLen);                    // ChunkSize
        header.put("WAVE".getBytes());                      // Format
        header.put("fmt ".getBytes());                      // Subchunk1ID
        header.putInt(16);                                 // Subchunk1Size
        header.putShort((short) 1);                        // AudioFormat = PCM
        header.putShort((short) numChannels);              // NumChannels
        header.putInt(sampleRate);                         // SampleRate
        header.putInt(byteRate);                           // ByteRate
        header.putShort((short) blockAlign);               // BlockAlign
        header.putShort((short) bitsPerSample);            // BitsPerSample
        header.put("data".getBytes());                      // Subchunk2ID
        header.putInt(pcmDataLen);                         // Subchunk2Size

        return header.array();
    }

    /**
     * Refuses a null, missing, unreadable or zero-length file and updates the notification to wait
     * for the next recording. Otherwise it prepares synchronously and starts playback on the music
     * stream, and the method returns while audio is still playing.
     */
    private void playAudio(File wavFile) {

        MediaPlayer mp = null;
        try {
            if (wavFile == null || !wavFile.exists() || !wavFile.canRead()) {
                Log.e("BLE_AudioReceive", "音频文件不存在或无法读取: " + (wavFile == null ? "null" : wavFile.getAbsolutePath()));
                startForeground(1, buildNotification("音频文件无法播放，等待下一次录音..."));
                return;
            }

            if (wavFile.length() == 0) {
                Log.e("BLE_AudioReceive", "音频文件大小为0");
                startForeground(1, buildNotification("录音文件为空，等待下一次录音..."));
                return;
            }

            Log.d("BLE_AudioReceive", "准备播放文件: " + wavFile.getAbsolutePath() + ", 大小: " + wavFile.length() + " 字节");
            mp = new MediaPlayer();

            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(wavFile.getAbsolutePath());

            mp.prepare();
            mp.start();
            Log.d("BLE_AudioReceive", "播放开始");

            // Once playing, the player is released in these listeners, because playback continues
            // after the method returns; a failed setup releases it in the catch below.
            mp.setOnCompletionListener(mp2 -> {
                Log.d("BLE_AudioReceive", "播放结束");
                startForeground(1, buildNotification("播放完成，等待下一次录音..."));
                mp2.release();
            });

            mp.setOnErrorListener((mp3, what, extra) -> {
                Log.e("BLE_AudioReceive", "播放错误: what=" + what + ", extra=" + extra);
                mp3.release();
                startForeground(1, buildNotification("播放出错，等待下一次录音..."));
                return true;
            });

        } catch (Exception e) {
            Log.e("BLE_AudioReceive", "播放失败", e);
            e.printStackTrace();
            if (mp != null) {
                mp.release();
            }
            startForeground(1, buildNotification("播放失败，等待下一次录音..."));
        }
    }

    /**
     * If the manager or adapter is missing or Bluetooth is off, leScanner stays null, and
     * startScan then only logs and returns.
     */
    private void initBluetooth() {
        bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            Log.e("BLE_AudioReceive", "无法获取BluetoothManager");
            return;
        }

        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            Log.e("BLE_AudioReceive", "蓝牙未启用");
            return;
        }

        leScanner = bluetoothAdapter.getBluetoothLeScanner();
        Log.d("BLE_AudioReceive", "蓝牙已初始化");
    }


    /**
     * Reads the field once into a local, so the null check and the later calls use the same object
     * even if the field is reset meanwhile. The command is sent as its getBytes() encoding, so
     * "START" is 5 bytes and "PING" is 4.
     */
    private void sendCommand(String command) {
        BluetoothGatt gatt = this.gatt;
        if (gatt != null) {
            BluetoothGattService service = gatt.getService(serviceUuid);
            if (service != null) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(writeCharUuid);
                if (characteristic != null) {
                    characteristic.setValue(command.getBytes());
                    boolean success = gatt.writeCharacteristic(characteristic);
                    Log.d("BLE_AudioReceive", "发送命令 " + command + " 到ESP32: " + (success ? "成功" : "失败"));
                }
            }
        }
    }

    /**
     * Clears recording first so packets that arrive while saving are dropped, then logs stats and
     * stops if no audio bytes arrived. Otherwise it writes the buffer to
     * recordings/record_<millis>.adpcm under the app's external files directory, logs its first
     * bytes, decodes it to WAV and plays it. If decoding returns null, the .adpcm file itself goes
     * to playAudio. The buffer is reset afterwards, and any exception is only logged.
     */
    private void finishRecording() {
        try {
            recording = false;

            logPacketStats();

            Log.d("BLE_AudioReceive", "audioBuffer.size()=" + audioBuffer.size() + ", receivedBytes=" + receivedBytes);

            if (receivedBytes == 0) {
                Log.w("BLE_AudioReceive", "没有接收到任何音频数据");
                startForeground(1, buildNotification("录音为空，等待下一次录音..."));
                return;
            }

            File dir = new File(getExternalFilesDir(null), "recordings");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String timeStamp = String.valueOf(System.currentTimeMillis());
            String fileName = "record_" + timeStamp + ".adpcm";  // 后缀 .adpcm
            audioFile = new File(dir, fileName);

            try (FileOutputStream fos = new FileOutputStream(audioFile)) {
                audioBuffer.writeTo(fos);
            }

            Log.d("BLE_AudioReceive", "音频文件已保存: " + audioFile.getAbsolutePath() + ", 大小: " + audioFile.length() + "字节");

            // Reads back at most 32 bytes of the saved file to log its start.
            byte[] buffer = new byte[32];
            int n;
            try (FileInputStream fis = new FileInputStream(audioFile)) {
                n = fis.read(buffer);
            }
            Log.d("BLE_AudioReceive", "ADPCM文件前" + n + "字节: " + toHex(buffer, 0, n));

            startForeground(1, buildNotification("录音接收完成"));

            File wavFile = decodeAdpcmFile(audioFile);
            if (wavFile != null) {
                audioFile = wavFile;
                Log.d("BLE_AudioReceive", "ADPCM解码完成，WAV文件路径: " + audioFile.getAbsolutePath());
            } else {
                Log.e("BLE_AudioReceive", "ADPCM解码失败");
            }

            playAudio(audioFile);

            audioBuffer.reset();

        } catch (Exception e) {
            Log.e("BLE_AudioReceive", "完成音频接收时出错", e);
            e.printStackTrace();
        }
    }

    /**
     * Drives the connection sequence: connected, then MTU request, then discovery, then descriptor
     * write, then START, after which notifications arrive in onCharacteristicChanged.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Log.d("BLE_AudioReceive", "已连接到GATT服务器");

                    startForeground(1, buildNotification("已连接到ESP32，正在发现服务..."));

                    // onMtuChanged starts service discovery; the post below does so only if the
                    // MTU request could not be issued.
                    boolean mtuRequested = gatt.requestMtu(247);

                    // 重置重试计数
                    retryCount = 0;

                    handler.post(() -> {
                        if (!mtuRequested && AudioReceiveService.this.gatt != null) {

                            AudioReceiveService.this.gatt.discoverServices();
                        }
                    });
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Closing and clearing the client before the rescan lets the next
                    // connectToDevice start with a new object; the rescan waits 5 seconds on the
                    // main handler.
                    Log.d("BLE_AudioReceive", "与GATT服务器断开连接");
                    startForeground(1, buildNotification("与ESP32断开连接，正在重新连接..."));

                    // 关闭当前连接
                    if (AudioReceiveService.this.gatt != null) {
                        AudioReceiveService.this.gatt.close();
                        AudioReceiveService.this.gatt = null;
                    }

                    // 延迟重新扫描
                    handler.postDelayed(() -> {
                        retryCount++;
                        startScan();
                    }, 5000); // 延迟5秒重新扫描
                }
            } else {
                // Any non-success status, whatever newState is, closes the client and schedules
                // the same 5-second rescan as a clean disconnect.
                Log.e("BLE_AudioReceive", "连接状态改变，但状态不是GATT_SUCCESS: " + status);
                startForeground(1, buildNotification("连接ESP32失败，正在重试..."));

                // 关闭当前连接
                if (AudioReceiveService.this.gatt != null) {
                    AudioReceiveService.this.gatt.close();
                    AudioReceiveService.this.gatt = null;
                }

                // 延迟重新扫描
                handler.postDelayed(() -> {
                    retryCount++;
                    startScan();
                }, 5000); // 延迟5秒重新扫描
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Enables notifications in two steps: setCharacteristicNotification registers for them
            // locally, and the descriptor write tells the peripheral, with completion reported in
            // onDescriptorWrite. A failure at any step is only logged and leaves the connection
            // open without data.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("BLE_AudioReceive", "发现服务成功");

                // 查找ESP32服务
                BluetoothGattService service = gatt.getService(serviceUuid);
                if (service != null) {
                    Log.d("BLE_AudioReceive", "找到ESP32服务");

                    // 查找TX特征（通知特征）
                    BluetoothGattCharacteristic characteristic = service.getCharacteristic(notifyCharUuid);
                    if (characteristic != null) {
                        Log.d("BLE_AudioReceive", "找到TX特征");

                        // 启用通知
                        if (gatt.setCharacteristicNotification(characteristic, true)) {
                            Log.d("BLE_AudioReceive", "启用通知成功");

                            // 写入通知描述符
                            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
                            if (descriptor != null) {
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                gatt.writeDescriptor(descriptor);
                                Log.d("BLE_AudioReceive", "写入通知描述符");

                                // 更新通知
                                startForeground(1, buildNotification("已连接到ESP32，等待音频数据..."));
                            } else {
                                Log.e("BLE_AudioReceive", "找不到通知描述符");
                            }
                        } else {
                            Log.e("BLE_AudioReceive", "启用通知失败");
                        }
                    } else {
                        Log.e("BLE_AudioReceive", "找不到TX特征");
                    }
                } else {
                    Log.e("BLE_AudioReceive", "找不到ESP32服务");
                }
            } else {
                Log.e("BLE_AudioReceive", "发现服务失败: " + status);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // START is sent only after the descriptor write succeeds, so notifications are on
            // before the peripheral is told to begin.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("BLE_AudioReceive", "描述符写入成功");
                sendCommand("START");
            } else {
                Log.e("BLE_AudioReceive", "描述符写入失败: " + status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (notifyCharUuid.equals(characteristic.getUuid())) {
                byte[] data = characteristic.getValue();
                if (data != null && data.length > 0) {
                    if (data.length >= 4 && data[0] == (byte) 0xA2) {

                        int seq = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
                        sendAck(seq);
                    }

                    handlePacket(data);
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            Log.i("BLE", "MTU changed to " + mtu);
            gatt.discoverServices();
        }
    };

    /**
     * Lists at most 20 sizes and averages all stored ones; sizes 239, 239 and 100 give a total of
     * 578 and an average of 192.67.
     */
    private void logPacketStats() {
        StringBuilder sb = new StringBuilder();
        sb.append("接收的数据包大小统计:\n");
        sb.append("总共接收了 ").append(packetCount).append(" 个数据包\n");

        if (packetCount > 0) {
            sb.append("各包大小: ");
            for (int i = 0; i < packetCount && i < 20; i++) {
                sb.append(packetSizes[i]).append(" ");
            }
            if (packetCount > 20) {
                sb.append("... (仅显示前20个)");
            }
            sb.append("\n");

            // 计算平均大小
            int total = 0;
            for (int i = 0; i < packetCount; i++) {
                total += packetSizes[i];
            }
            float avg = (float) total / packetCount;
            sb.append(String.format("平均包大小: %.2f 字节", avg));
        }

        Log.i("BLE_AudioReceive", sb.toString());
    }

    /**
     * Every 60 seconds it sends "PING" if the client's device is in the system's list of connected
     * GATT devices; otherwise it posts a scan to the main handler. The thread is a daemon, and an
     * interrupt ends the sleep with InterruptedException, which leaves the loop.
     */
    private void startHeartbeat() {
        heartbeatThread = new Thread(() -> {


            try {

                while (running) {
                    Thread.sleep(60000);

                    if (this.gatt != null && this.isGattConnected()) {
                        Log.d("BLE_AudioReceive", "心跳检测：BLE连接正常");

                        sendCommand("PING");
                    } else {
                        Log.d("BLE_AudioReceive", "心跳检测：BLE连接已断开，尝试重新扫描");
                        handler.post(() -> {
                            retryCount++;
                            startScan();
                        });
                    }
                }
            } catch (InterruptedException e) {
                Log.e("BLE_AudioReceive", "心跳线程被中断", e);
            }


        });
        heartbeatThread.setDaemon(true);
        heartbeatThread.start();
        Log.d("BLE_AudioReceive", "心跳线程已启动");
    }


    /**
     * Looks up the system's connected GATT devices and matches them by address against the device
     * of the current client; returns false if there is no client or manager.
     */
    private boolean isGattConnected() {

        BluetoothGatt gatt = this.gatt;
        if (gatt == null) return false;

        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return false;
        }

        List<BluetoothDevice> connectedDevices = bluetoothManager
                .getConnectedDevices(BluetoothProfile.GATT);

        for (BluetoothDevice device : connectedDevices) {
            // 根据设备地址判断是否为同一设备
            if (device.getAddress().equals(gatt.getDevice().getAddress())) {
                return true;
            }
        }
        return false;

    }

    /**
     * Returns early without a scanner or while a scan is active. Low-latency mode trades power for
     * faster discovery, and a successful start schedules stopScan 30 seconds later, so a scan that
     * finds nothing ends then.
     */
    private void startScan() {
        if (leScanner == null) {
            Log.e("BLE_AudioReceive", "BluetoothLeScanner为空，无法扫描");
            return;
        }

        if (scanning) {
            Log.d("BLE_AudioReceive", "已经在扫描中，不重复启动");
            return;
        }

        // 创建空扫描过滤器，设备名称在扫描回调中检查
        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter filter = new ScanFilter.Builder()
                .build();
        filters.add(filter);

        // 创建扫描设置
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();

        try {

            leScanner.startScan(filters, settings, scanCallback);

            scanning = true;
            Log.d("BLE_AudioReceive", "开始扫描BLE设备");

            // 扫描30秒后停止
            handler.postDelayed(() -> {

                stopScan();
            }, 30000);
        } catch (Exception e) {
            Log.e("BLE_AudioReceive", "启动扫描失败", e);
        }
    }

    /**
     * Acts only when a scan is marked active; if stopScan throws, scanning stays true.
     */
    private void stopScan() {
        if (leScanner != null && scanning) {
            try {
                leScanner.stopScan(scanCallback);
                scanning = false;
                Log.d("BLE_AudioReceive", "停止扫描BLE设备");

            } catch (Exception e) {
                Log.e("BLE_AudioReceive", "停止扫描失败", e);
            }
        }
    }

    /**
     * Devices without a name are skipped; a device whose name contains the target substring ends
     * scanning and is connected to.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            String deviceName = device.getName();


            // 检查设备名称
            if (deviceName != null && deviceName.contains("ESP32")) {
                Log.d("BLE_AudioReceive", "找到ESP32设备: " + deviceName + ", 地址: " + device.getAddress());

                // 停止扫描
                stopScan();

                // 连接到设备
                connectToDevice(device);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e("BLE_AudioReceive", "扫描失败，错误码: " + errorCode);
            scanning = false;

            // 延迟后重试
            handler.postDelayed(() -> {
                retryCount++;
                startScan();
            }, 5000);
        }
    };


}
