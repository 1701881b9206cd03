package valrito.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MiscUtil {

	/**
	 * Copies everything from in to out. Neither stream is closed.
	 */
	public static void dumpInputOutputStream(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		int len;
		while( (len = in.read(buffer))!=-1 ){
			out.write(buffer, 0, len);
		}
	}
}
