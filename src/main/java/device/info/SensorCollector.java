/*
 * Keeps the latest readings of nine device sensors in one process-wide instance and packs them
 * into a Bundle on demand. registerListeners subscribes this object to each sensor at the fastest
 * rate, and onSensorChanged overwrites the matching field with every event. buildBundle reads
 * whatever is stored at that moment, so before any event arrives the arrays are empty and the
 * scalar readings are 0. Nothing synchronizes writes from sensor callbacks with reads in
 * buildBundle, so one bundle can mix readings taken at different moments.
 */
package device.info;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;

import core.AppContext;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 传感设备数据收集
 */
public class SensorCollector implements SensorEventListener {
    // 方向传感器数值
    public float[] orientationValues = new float[]{};
    // 磁场传感器数值
    public float[] magneticValues = new float[]{};
    // 陀螺仪传感器数值
    public float[] gyroscopeValues = new float[]{};
    // 重力传感器数值
    public float[] gravityValues = new float[]{};
    // 加速度传感器数值
    public float[] accelerometerValues = new float[]{};
    // 环境光
    public float lightValue;
    // 气压
    public float pressureValue;
    // 温度
    public float temperatureValue;
    // 接近
    public float proximityValue;
    // 传感设备监听管理，采集各种传感器信息
    public final SensorManager sensorManager;
    public final AtomicBoolean isOpenSensor = new AtomicBoolean(false);

    /**
     * The holder idiom delays building the instance, and so the SensorManager lookup, until
     * INSTANCE is first accessed.
     */
    public static class SingletonHolder {
        public static final SensorCollector INSTANCE =
                new SensorCollector();
    }

    /**
     * AppContext must already hold a context when INSTANCE is first touched, because the sensor
     * service is fetched here.
     */
    private SensorCollector() {
        sensorManager = (SensorManager) AppContext.get().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * All nine keys are always put, using the empty arrays or 0 for sensors that never reported.
     * Array entries are the same arrays the fields currently reference.
     */
    public static Bundle buildBundle() {
        Bundle bundle = new Bundle();
        try {
            final SensorCollector collector = SingletonHolder.INSTANCE;
            bundle.putFloatArray("ots", collector.orientationValues); // 方向传感器
            bundle.putFloat("ls", collector.lightValue); // 环境光传感器
            bundle.putFloatArray("ms", collector.magneticValues); // 磁场传感器
            bundle.putFloat("pxs", collector.proximityValue); // 距离传感器
            bundle.putFloat("tps", collector.temperatureValue); // 温度传感器
            bundle.putFloatArray("gs", collector.gyroscopeValues); // 陀螺仪传感器
            bundle.putFloat("pss", collector.pressureValue); // 气压传感器
            bundle.putFloatArray("gvs", collector.gravityValues); // 重力传感器
            bundle.putFloatArray("ams", collector.accelerometerValues); // 加速度传感器
        } catch (Exception e) {
            Log.getStackTraceString(e);
            int status = DeviceStatus.code;
        }
        // After a failure the bundle is still returned, holding only the entries put before the
        // exception.
        return bundle;
    }

    /**
     * 开启传感设备数据的监控
     */
    public void registerListeners() {
        // 方向传感
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_FASTEST);
        // 环境光传
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_FASTEST);
        // 磁场传感
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_FASTEST);
        // 距离传感
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_FASTEST);
        // 温度传感
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_TEMPERATURE), SensorManager.SENSOR_DELAY_FASTEST);
        // 陀螺仪传感
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_FASTEST);
        // 气压传感
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE), SensorManager.SENSOR_DELAY_FASTEST);
        // 重力传感
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY), SensorManager.SENSOR_DELAY_FASTEST);
        // 加速度传感
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);

    }

    /**
     * Runs for every registered sensor at the fastest delay, so it should stay short; it only
     * stores values.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Null events, events without a sensor and events with no values are ignored, so the
        // previous reading is kept.
        if (event == null || event.sensor == null || event.values == null || event.values.length < 1) {
            return;
        }
        // Sensor types outside these nine fall through and change nothing.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The field keeps the event's array itself, not a copy, and replaces the previous
                // reference.
                accelerometerValues = event.values;
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magneticValues = event.values;
                break;
            case Sensor.TYPE_ORIENTATION:
                orientationValues = event.values;
                break;
            case Sensor.TYPE_GYROSCOPE:
                gyroscopeValues = event.values;
                break;
            case Sensor.TYPE_LIGHT:
                // Light, pressure, temperature and proximity keep only values[0]; any further
                // components are dropped.
                lightValue = event.values[0];
                break;
            case Sensor.TYPE_PRESSURE:
                pressureValue = event.values[0];
                break;
            case Sensor.TYPE_TEMPERATURE:
                temperatureValue = event.values[0];
                break;
            case Sensor.TYPE_PROXIMITY:
                proximityValue = event.values[0];
                break;
            case Sensor.TYPE_GRAVITY:
                gravityValues = event.values;
                break;
        }
    }

    /**
     * Accuracy changes are ignored; stored readings stay as they are.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
