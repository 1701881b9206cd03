package valrito.util;

public class MoaFactory {

	private static MoaQueue queue = new MoaQueue();

	/**
	 * @return the one queue of waiting requests shared by the application
	 */
	public static MoaQueue getQueue() {
		return queue;
	}
}
