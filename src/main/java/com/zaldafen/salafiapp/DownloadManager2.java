/*
 * Runs file downloads one at a time. enqueue registers a DownloadThread under a key and queues the
 * key, and startNext starts the thread at the head of the queue when none is current. Each
 * thread's finally block calls finishCurrent, which moves on to the next key. A thread reads the
 * whole response into memory, then writes it to the app's files directory. Outcomes are posted as
 * runnables to a main-looper Handler. downloads, queue and the counters are changed only while
 * holding the manager's monitor.
 */
package com.zaldafen.salafiapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;

import unnamed.BackendSetting;
import unnamed.DeferredAction;
import unnamed.DeferredRunnable;
import unnamed.DialogRunnable;
import unnamed.IndexedArgsRunnable;
import unnamed.IndexedRunnable;
import unnamed.IndexedTask;
import unnamed.ProgressRunnable;
import unnamed.TaskRunnable2;

public final class DownloadManager2 {
	public final Context context;

	public interface DownloadListener {
		void onQueueChanged(int completed, int total);
		void onStarted();
		void onProgress(String key, int percent, int downloaded, int total);
		void onFinished(String key);
		void onDownloadAdded(String url, String key);
		void onAllDone();
		void onError(String key);
	}

	public DownloadListener listener;
	/**
	 * Holds every key that is queued or running. A key stays here until its thread finishes, and
	 * that is what blocks duplicate enqueues.
	 */
	public final HashMap<String, DownloadThread> downloads = new HashMap<String, DownloadThread>();
	public final LinkedList<String> queue = new LinkedList<String>();
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Key of the running download, or null when none runs; startNext starts a thread only while
	 * this is null.
	 */
	public volatile String currentKey = null;
	public volatile int completedCount = 0;
	public int totalCount = 0;

	public DownloadManager2(Context appContext) {
		context = appContext;
	}

	public final synchronized void enqueue(String url, String fileName, String key) {
		// A key that is already queued or running is not added again and not counted, though a
		// TaskRunnable2 is still posted for it.
		if (downloads.containsKey(key)) {
			if (listener != null) mainHandler.post(new TaskRunnable2(this, key));
			return;
		}
		totalCount++;
		downloads.put(key, new DownloadThread(url, fileName, key));
		queue.add(key);
		if (listener != null) mainHandler.post(new TaskRunnable2(this, key));
		startNext();
	}

	public final class DownloadThread extends Thread {
		public final String url;
		public final String fileName;
		public final String key;
		public volatile boolean cancelled = false;
		public final Object lock = new Object();
		public final DownloadManager2 manager = DownloadManager2.this;

		public DownloadThread(String url, String fileName, String key) {
			this.url = url;
			this.fileName = fileName;
			this.key = key;
		}

		public final String saveFile(byte[] data) throws IOException {
			File file = new File(context.getFilesDir(), fileName);
			try (FileOutputStream fos = new FileOutputStream(file)) {
				fos.write(data);
			}
			return file.getAbsolutePath();
		}

		@Override
		public final void run() {
			try {
				mainHandler.post(new IndexedTask(this, 1));

				URL u = new URL(BackendSetting.apply(url));
				HttpURLConnection connection = (HttpURLConnection) u.openConnection();
				connection.connect();
				int total = connection.getContentLength();

				int responseCode = connection.getResponseCode();
				if (responseCode != HttpURLConnection.HTTP_OK) {
					throw new Exception("Server returned HTTP " + responseCode + " " + connection.getResponseMessage());
				}

				InputStream in = connection.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int bytesRead;
				int downloaded = 0;
				// cancelled is checked only after each read, so one more chunk may be read before
				// the loop stops.
				while ((bytesRead = in.read(buffer)) != -1 && !cancelled) {
					// This blocks whenever another thread holds lock, so holding that lock pauses
					// the copy between chunks.
					synchronized (lock) { }
					out.write(buffer, 0, bytesRead);
					downloaded += bytesRead;
					// The long cast keeps downloaded * 100 from overflowing int once downloaded
					// passes about 21 MB; 2048 of 8192 bytes gives 25. With no Content-Length,
					// total is -1 and percent stays 0.
					int percent = total > 0 ? (int) ((long) downloaded * 100 / total) : 0;
					mainHandler.post(new ProgressRunnable(this, percent, downloaded, total));
				}
				in.close();

				if (cancelled) {
					mainHandler.post(new DialogRunnable(this, 0));
					return;
				}

				String localPath = saveFile(out.toByteArray());
				mainHandler.post(new DeferredRunnable(this, localPath));
			} catch (Exception e) {
				mainHandler.post(new IndexedArgsRunnable(4, this, e));
			} finally {
				// This runs after success, cancellation and errors alike, so the queue always
				// advances. Taking the manager's monitor here uses the same lock as the
				// synchronized methods.
				synchronized (manager) {
					downloads.remove(key);
					finishCurrent();
				}
			}
		}
	}

	public final synchronized void removePending() {
		queue.clear();
		// The loop iterates over a copy of the keys, because entries are removed from downloads
		// inside it.
		LinkedList<String> keys = new LinkedList<String>(downloads.keySet());
		for (String key : keys) {
			DownloadThread t = downloads.get(key);
			if (t != null) {
				// The running thread is only flagged; it removes its own entry and calls
				// finishCurrent from its finally block.
				if (key.equals(currentKey)) {
					t.cancelled = true;
				} else {
					downloads.remove(key);
					if (listener != null) mainHandler.post(new TaskRunnable2(this, key));
					completedCount++;
				}
			}
		}
		// This is true only when no download was running; otherwise finishCurrent resets the
		// counters later.
		if (queue.isEmpty() && downloads.isEmpty()) {
			if (listener != null) mainHandler.post(new IndexedRunnable(this, 2));
			completedCount = 0;
			totalCount = 0;
		}
	}

	public final synchronized void finishCurrent() {
		completedCount++;
		currentKey = null;
		// startNext runs before the empty check, so when another key was queued, downloads stays
		// non-empty and the counters are kept.
		startNext();

		if (queue.isEmpty() && downloads.isEmpty()) {
			if (listener != null) mainHandler.post(new DeferredAction(this, 4));
			completedCount = 0;
			totalCount = 0;
		}
	}

	public final synchronized void startNext() {
		if (currentKey == null && !queue.isEmpty()) {
			currentKey = queue.poll();
			if (currentKey != null) {
				DownloadThread t = downloads.get(currentKey);
				if (t != null && !t.isAlive()) {
					t.start();
				}
			}
		}
	}
}
