package valrito.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the application, read from valrito.properties on the classpath.
 */
public class MoaConfig {

	private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(MoaConfig.class);

	private static final String CONFIG_FILE = "/valrito.properties";

	private Properties properties = new Properties();

	public MoaConfig() {
		InputStream in = MoaConfig.class.getResourceAsStream(CONFIG_FILE);
		if( in==null ){
			logger.error("Configuration file "+CONFIG_FILE+" not found.");
			return;
		}
		try {
			this.properties.load(in);
		} catch (IOException e) {
			logger.error("Configuration file "+CONFIG_FILE+" could not be read.", e);
		} finally {
			try {
				in.close();
			} catch (IOException e) { }
		}
	}

	/**
	 * @return the value of the key, or null if it is not set
	 */
	public String getProperty(String key) {
		return this.properties.getProperty(key);
	}
}
