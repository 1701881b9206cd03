package valrito.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sync worker thread. Each one is kept in the list of sync threads, so that they can be terminated
 * when the application stops. It runs until terminate() is called.
 */
public class MoaSync extends Thread {

	private static List syncWatchDogThreads = Collections.synchronizedList(new ArrayList());

	private volatile boolean terminated = false;

	public MoaSync() {
		syncWatchDogThreads.add(this);
	}

	public static List getSyncWatchDogThreads() {
		return syncWatchDogThreads;
	}

	public void run() {
		while( !this.terminated ){
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) { }
		}
	}

	public void terminate() {
		this.terminated = true;
		interrupt();
	}

	/**
	 * @return true unless the thread has been started and has not ended yet
	 */
	public boolean isStopped() {
		return !isAlive();
	}
}
