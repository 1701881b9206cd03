package valrito.watchdog;

import valrito.util.MoaFactory;
import valrito.util.MoaQueue;

/**
 * Worker thread of the request queue. It counts as one thread of the queue while it runs, and run()
 * returns once end() has been called.
 */
public class Watchdog implements Runnable {

	private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(Watchdog.class);

	private boolean running = true;

	public void run() {
		MoaQueue queue = MoaFactory.getQueue();
		queue.incCount();
		logger.info("MOA-ZS worker started.");
		try {
			synchronized (this) {
				while( this.running ){
					try {
						wait();
					} catch (InterruptedException e) {
						break;
					}
				}
			}
		} finally {
			queue.decCount();
			logger.info("MOA-ZS worker stopped.");
		}
	}

	public synchronized void end() {
		this.running = false;
		notifyAll();
	}
}
