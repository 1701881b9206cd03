package valrito.util;

import java.util.Vector;

/**
 * Queue of waiting Requests. Besides the requests it counts the worker threads running on it.
 */
public class MoaQueue extends Vector {

	private static final long serialVersionUID = 3571218045924436171L;

	private int count = 0;

	public synchronized int getCount() { return this.count; }
	public synchronized void incCount() { this.count++; }
	public synchronized void decCount() { this.count--; }
}
