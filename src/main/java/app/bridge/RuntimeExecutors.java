/*
 * Builds one single-threaded executor with the face-tracking thread factory. setupComponents hands
 * this holder to the face-tracking registration, and the same executor is also wrapped for sensor
 * scheduling.
 */
package app.bridge;

import android.app.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.camera.ExecutorHolder;

public final class RuntimeExecutors{
	public long lastStartMillis = 0;
	public long lastStopMillis = 0;
	public final ExecutorService singleThreadExecutor;
	public final Application application;
	public final ExecutorHolder sensorScheduler;
	public RuntimeExecutors(Application app)
	{
		singleThreadExecutor = Executors.newSingleThreadExecutor(new FaceTrackingThreadFactory());
		this.application = app;
		sensorScheduler = new ExecutorHolder(singleThreadExecutor);
	}
}
